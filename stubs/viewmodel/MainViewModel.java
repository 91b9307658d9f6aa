// Stand-in for a library model that app.parcel2.MultiTypeCreator parcels under this name (not the app's app.main.MainViewModel; not served) (not on the class path): built from a parcel.
package viewmodel;

import android.os.Parcel;

public class MainViewModel {
    public MainViewModel(Parcel parcel) {
    }
}
