// Stand-in for an obfuscated media3 Parcelable (androidx.media3.common.j0_2; no public class of that name in media3 1.8.0) (not on the class path): built from a parcel.
package androidx.media3.common;

import android.os.Parcel;

public class j0_2 {
    public j0_2(Parcel parcel) {
    }
}
