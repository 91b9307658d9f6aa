// Stand-in for a library view's saved state parcelled by app.parcel.ParcelCreator (not served): the view's super state, then its value.
package state;

import android.os.Parcel;
import android.view.View;

public class SavedParcelState extends View.BaseSavedState {
    public int value;

    public SavedParcelState(Parcel parcel) {
        super(parcel);
    }
}
