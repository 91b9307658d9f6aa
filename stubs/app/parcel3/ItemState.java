// Stand-in for androidx.fragment's FragmentState (package-private in fragment 1.6.2) (not on the class path): built from a parcel.
package app.parcel3;

import android.os.Parcel;

public class ItemState {
    public ItemState(Parcel parcel) {
    }
}
