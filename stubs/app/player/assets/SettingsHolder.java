// Stand-in for the WebViewAssetLoader the JW Player SDK carries (not served): its path handlers.
package app.player.assets;

import java.util.ArrayList;
import java.util.List;

public final class SettingsHolder {
    public final List<PathMatcher> matchers = new ArrayList<>();
}
