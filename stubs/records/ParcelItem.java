// Stand-in for a media3 metadata entry parcelled by app.parcel.ParcelCreator (not Parcelable in media3 1.8.0) (not on the class path): built from a parcel.
package records;

import android.os.Parcel;

public class ParcelItem {
    public ParcelItem(Parcel parcel) {
    }
}
