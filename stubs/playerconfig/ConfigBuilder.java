// Stand-in for the JW Player SDK's setup configuration builder (not served): a copy of a configuration, with the
// cast settings when a cast session is on.
package playerconfig;

public final class ConfigBuilder {
    public final AdsConfig source;
    public Object cast;

    public ConfigBuilder(AdsConfig source) {
        this.source = source;
    }

    public ConfigBuilder withCast(Object cast) {
        this.cast = cast;
        return this;
    }

    public AdsConfig build() {
        AdsConfig config = new AdsConfig();
        config.playlist = source.playlist;
        config.mute = source.mute;
        config.options = source.options;
        config.routerConfig = source.routerConfig;
        config.cast = cast;
        return config;
    }
}
