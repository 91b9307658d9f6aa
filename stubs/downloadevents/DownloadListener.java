// Stand-in for the JW Player SDK's download listener (not served): logs each download's state changes.
package downloadevents;

import android.util.Log;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;

public class DownloadListener implements DownloadManager.Listener {
    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        Log.d("DownloadListener", "Download " + download.request.id + " state " + download.state, finalException);
    }
}
