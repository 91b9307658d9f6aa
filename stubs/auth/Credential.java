// Stand-in for a Facebook login model (its parcel constructor is not public in facebook-core 16.3.0) (not on the class path): built from a parcel.
package auth;

import android.os.Parcel;

public class Credential {
    public Credential(Parcel parcel) {
    }
}
