// Stand-in for the JW Player SDK's licence key record (not served): the edition the web player reported for its key.
// No key is made here: the licence check stays in force.
package keys;

import license.Edition;

public final class LicenseKey {
    public final Edition edition;

    public LicenseKey(Edition edition) {
        this.edition = edition;
    }
}
