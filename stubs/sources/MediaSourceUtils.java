// Stand-in for the JW Player SDK's media source helpers (not served): a playlist item as a media3 MediaItem, and the
// data source factory for an address with its request headers.
package sources;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.Map;

import datasource.ContextDataSourceFactory;
import useragent.UserAgentProvider;

public final class MediaSourceUtils {
    private MediaSourceUtils() {
    }

    public static MediaItem getMediaItem(PlaylistItem item) {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setUri(item.file)
                .setMediaMetadata(new MediaMetadata.Builder().setTitle(item.title).build())
                .setTag(item);
        if (item.mediaId != null) {
            builder.setMediaId(item.mediaId);
        }
        if (item.drmConfig instanceof MediaItem.DrmConfiguration) {
            builder.setDrmConfiguration((MediaItem.DrmConfiguration) item.drmConfig);
        }
        return builder.build();
    }

    public static ContextDataSourceFactory getDataSourceFactory(Context context, Map headers, TransferListener listener, boolean allowCrossProtocolRedirects) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(UserAgentProvider.getUserAgent(context))
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
                .setTransferListener(listener);
        if (headers != null) {
            http.setDefaultRequestProperties((Map<String, String>) headers);
        }
        return new ContextDataSourceFactory(context, listener, http);
    }
}
