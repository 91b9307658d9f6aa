// Stand-in for a library view's saved state parcelled by app.parcel3.ParcelCreator (not served): the view's super state, then its enabled flag.
package saved;

import android.os.Parcel;
import android.view.View;

public class ToggleState extends View.BaseSavedState {
    public boolean enabled;

    public ToggleState(Parcel parcel) {
        super(parcel);
    }
}
