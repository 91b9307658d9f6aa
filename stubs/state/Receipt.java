// Stand-in for a library model parcelled by app.parcel2.MultiTypeCreator (not served) (not on the class path): built from a parcel.
package state;

import android.os.Parcel;

public class Receipt {
    public Receipt(Parcel parcel) {
    }
}
