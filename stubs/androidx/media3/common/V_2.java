// Stand-in for an obfuscated media3 Parcelable (androidx.media3.common.V_2; no public class of that name in media3 1.8.0) (not on the class path): built from a parcel.
package androidx.media3.common;

import android.os.Parcel;

public class V_2 {
    public V_2(Parcel parcel) {
    }
}
