// Stand-in for the JW Player SDK's setup configuration builder (not served): a copy of a configuration with the
// platform id it is given.
package config;

public final class SetupConfigBuilder {
    public final SetupConfig source;
    public String platformId;

    public SetupConfigBuilder(SetupConfig source) {
        this.source = source;
        this.platformId = source.platformId;
    }

    public SetupConfig build() {
        SetupConfig config = new SetupConfig();
        config.playlist = source.playlist;
        config.mute = source.mute;
        config.options = source.options;
        config.routerConfig = source.routerConfig;
        config.cast = source.cast;
        config.uiConfig = source.uiConfig;
        config.platformId = platformId;
        return config;
    }
}
