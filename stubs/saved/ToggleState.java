// Stand-in for a library view's saved state parcelled by app.parcel3.ParcelCreator (not served): its enabled flag is read after construction.
package saved;

import android.os.Parcel;

public class ToggleState {
    public boolean enabled;

    public ToggleState(Parcel parcel) {
    }
}
