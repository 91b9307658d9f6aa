// Stand-in for a library payload parcelled by app.parcel.ParcelCreator (not served) (not on the class path): built from a parcel.
package payloads;

import android.os.Parcel;

public class ParcelPayload {
    public ParcelPayload(Parcel parcel) {
    }
}
