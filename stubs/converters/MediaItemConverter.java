// Stand-in for the JW Player SDK's media item converter (not served): a caption track as a media3 subtitle configuration.
package converters;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import tracks.Track;

public final class MediaItemConverter {
    private MediaItemConverter() {
    }

    public static MediaItem.SubtitleConfiguration toSubtitleConfiguration(Track track) {
        String file = track.file;
        String path = file == null ? "" : file.toLowerCase();
        String mimeType;
        if (path.endsWith(".srt")) {
            mimeType = MimeTypes.APPLICATION_SUBRIP;
        } else if (path.endsWith(".dfxp") || path.endsWith(".ttml") || path.endsWith(".xml")) {
            mimeType = MimeTypes.APPLICATION_TTML;
        } else {
            mimeType = MimeTypes.TEXT_VTT;
        }
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(file))
                .setMimeType(mimeType)
                .setLabel(track.label)
                .build();
    }
}
