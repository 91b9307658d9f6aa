// Stand-in for androidx.media's MediaDescriptionCompat.Api23Impl (obfuscated; androidx.media is not on the class path): a platform MediaDescription's media URI.
package android.support.v4.media;

import android.media.MediaDescription;
import android.net.Uri;

public final class b_2 {
    public static Uri a(MediaDescription d) {
        return d.getMediaUri();
    }
}
