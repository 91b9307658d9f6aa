// Stand-in for the JW Player SDK's shared parser holder (obfuscated; not served).
package provider;

import sdk.Sdk;

public final class SdkProvider {
    private static final Sdk SDK = new Sdk();

    public static Sdk instance() {
        return SDK;
    }
}
