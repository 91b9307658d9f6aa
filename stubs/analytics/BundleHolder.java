// Stand-in for a Firebase measurement parcel (firebase-measurement is not on the class path): a bundle.
package analytics;

import android.os.Bundle;

public class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
