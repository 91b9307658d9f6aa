// Stand-in for the JW Player SDK's setup configuration as the public API takes it (not served): the setup
// configuration with the platform id and UI groups.
package config;

import playerconfig.AdsConfig;

public class SetupConfig extends AdsConfig {
    /** 8 alphanumerics, or null. */
    public String platformId;
    public UiGroupConfig uiConfig = new UiGroupConfig();
}
