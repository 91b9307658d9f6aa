// Stand-in for androidx.media's MediaBrowserCompat (androidx.media is not on the class path): its parcelled MediaItem.
package android.support.v4.media;

import android.os.Parcel;

public class MediaBrowserCompat {
    public static class MediaItem {
        public final int flags;
        public final MediaDescriptionCompat description;

        public MediaItem(Parcel parcel) {
            flags = parcel.readInt();
            description = MediaDescriptionCompat.CREATOR.createFromParcel(parcel);
        }
    }
}
