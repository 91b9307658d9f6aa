// Stand-in for androidx.media's MediaMetadataCompat (androidx.media is not on the class path): metadata as a bundle.
package android.support.v4.media;

import android.os.Bundle;
import android.os.Parcel;

public class MediaMetadataCompat {
    public final Bundle bundle;

    public MediaMetadataCompat(Parcel parcel) {
        bundle = parcel.readBundle(MediaMetadataCompat.class.getClassLoader());
    }
}
