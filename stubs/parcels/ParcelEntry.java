// Stand-in for a library model parcelled by app.parcel3.ParcelCreator (not served) (not on the class path): built from a parcel.
package parcels;

import android.os.Parcel;

public class ParcelEntry {
    public ParcelEntry(Parcel parcel) {
    }
}
