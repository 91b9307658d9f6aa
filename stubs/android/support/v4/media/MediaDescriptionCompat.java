// Stand-in for androidx.media's MediaDescriptionCompat (androidx.media is not on the class path): a media item's description.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Unlike the androidx class, this is not Parcelable, has no getters, and exposes its fields and
 * constructor publicly.
 */
public class MediaDescriptionCompat {
    public static final Parcelable.Creator<MediaDescriptionCompat> CREATOR = (Parcelable.Creator) new app.parcel.ParcelCreator(14);
    public final String mediaId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence description;
    public final Bitmap icon;
    public final Uri iconUri;
    public final Bundle extras;
    public final Uri mediaUri;
    public Object i;

    public MediaDescriptionCompat(String mediaId, CharSequence title, CharSequence subtitle, CharSequence description, Bitmap icon, Uri iconUri, Bundle extras, Uri mediaUri) {
        this.mediaId = mediaId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
        this.iconUri = iconUri;
        this.extras = extras;
        this.mediaUri = mediaUri;
    }
}
