// Stand-in for the WebViewAssetLoader path handler the JW Player SDK carries (not served): an authority and path
// prefix, and the loader that serves them.
package app.player.assets;

import app.settings.SettingsCacheWrapper;

public final class PathMatcher {
    public final String authority;
    public final String pathPrefix;
    public final SettingsCacheWrapper settingsCache;

    public PathMatcher(String authority, String pathPrefix, SettingsCacheWrapper settingsCache) {
        this.authority = authority;
        this.pathPrefix = pathPrefix;
        this.settingsCache = settingsCache;
    }
}
