// Stand-in for Google datatransport's upload job (not served): the transport whose context is uploaded.
package app.reports;

import app.transport.DeliveryContext;

public class ReportUploader {
    public final Transport transport;

    public ReportUploader(DeliveryContext context) {
        this.transport = new Transport(context);
    }

    public static final class Transport {
        public final Object context;

        public Transport(Object context) {
            this.context = context;
        }
    }
}
