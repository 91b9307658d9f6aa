// Stand-in for the JW Player SDK's download notifier (not served): shows a notification when a download completes
// or fails.
package notifications;

import android.app.NotificationManager;
import android.content.Context;

import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;

public class DownloadNotifier implements DownloadManager.Listener {
    public final Context context;
    public final DownloadNotificationHelper helper;
    public int nextId = 2;

    public DownloadNotifier(Context context, DownloadNotificationHelper helper, DownloadManager downloadManager) {
        this.context = context;
        this.helper = helper;
        downloadManager.addListener(this);
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
        android.app.Notification notification;
        if (download.state == Download.STATE_COMPLETED) {
            notification = helper.buildDownloadCompletedNotification(context, android.R.drawable.stat_sys_download_done, null, null);
        } else if (download.state == Download.STATE_FAILED) {
            notification = helper.buildDownloadFailedNotification(context, android.R.drawable.stat_notify_error, null, null);
        } else {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(nextId++, notification);
        }
    }
}
