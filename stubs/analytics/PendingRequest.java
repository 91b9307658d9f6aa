// Stand-in for a Firebase measurement event parcel (firebase-measurement is not on the class path): name, params, origin and time.
package analytics;

import android.os.Parcelable;

public class PendingRequest {
    public static final Parcelable.Creator<PendingRequest> CREATOR = (Parcelable.Creator) new app.parcel3.ParcelCreator(23);
    public final String name;
    public final ParamsBundle params;
    public final String origin;
    public final long timestamp;

    public PendingRequest(String name, ParamsBundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
