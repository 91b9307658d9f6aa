// Stand-in for the JW Player SDK's parcelled playlist item (not served): its fields as the builder set them.
package media;

import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class MediaItem {
    public static final Parcelable.Creator<MediaItem> CREATOR = (Parcelable.Creator) new app.parcel3.ParcelCreator(15);
    public final String title;
    public final String description;
    public final String file;
    public final String image;
    public final String mediaId;
    public final String feedId;
    public final String recommendations;
    public final List sources;
    public final List tracks;
    public final List adSchedule;
    public final List captions;
    public final double startTime;
    public final double duration;
    public final Map imageUrls;
    public final Object drmConfig;
    public final List externalMetadata;
    public final Map headers;
    public final Object userInfo;

    public MediaItem(MediaItemBuilder b) {
        title = b.title;
        description = b.description;
        file = b.file;
        image = b.image;
        mediaId = b.mediaId;
        feedId = b.feedId;
        recommendations = b.recommendations;
        sources = b.sources;
        tracks = b.tracks;
        adSchedule = b.adSchedule;
        captions = b.captions;
        startTime = b.startTime;
        duration = b.duration;
        imageUrls = b.imageUrls;
        drmConfig = b.drmConfig;
        externalMetadata = b.externalMetadata;
        headers = b.headers;
        userInfo = b.userInfo;
    }
}
