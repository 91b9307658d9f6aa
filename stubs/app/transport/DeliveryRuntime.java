// Stand-in for Google datatransport's TransportRuntime (not served): the uploader, which logs what it would send.
package app.transport;

import android.util.Log;

public final class DeliveryRuntime {
    private static final DeliveryRuntime instance = new DeliveryRuntime();
    public final Uploader uploader = new Uploader();

    private DeliveryRuntime() {
    }

    public static DeliveryRuntime getInstance() {
        return instance;
    }

    public static final class Uploader {
        public void upload(DeliveryContext context, int attempt) {
            Log.d("DeliveryRuntime", "upload to " + context.backendName + " at " + context.priority + ", attempt " + attempt);
        }
    }
}
