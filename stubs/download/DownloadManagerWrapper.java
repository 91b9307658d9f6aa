// Stand-in for the JW Player SDK's download manager holder (not served): the downloads media3 knows, by id.
package download;

import android.util.Log;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;

import java.io.IOException;
import java.util.HashMap;

public class DownloadManagerWrapper {
    public final DownloadManager downloadManager;
    public final HashMap<String, Download> downloads = new HashMap<>();

    public DownloadManagerWrapper(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /** Reloads the download list from the download index. */
    public void loadDownloads() {
        downloads.clear();
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.id, download);
            }
        } catch (IOException e) {
            Log.w("DownloadManagerWrapper", "Failed to query downloads", e);
        }
    }
}
