// Stand-in for a library's saved view state parcelled by app.parcel.ParcelCreator (not served): its value is read after construction.
package state;

import android.os.Parcel;

public class SavedParcelState {
    public int value;

    public SavedParcelState(Parcel parcel) {
    }
}
