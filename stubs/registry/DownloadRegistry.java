// Stand-in for the JW Player SDK's download registry (not served): the process-wide download manager holder.
package registry;

import payload.ActivityResultPayload;

public final class DownloadRegistry {
    public static ActivityResultPayload instance;

    private DownloadRegistry() {
    }
}
