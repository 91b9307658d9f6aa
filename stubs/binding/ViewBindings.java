// Stand-in for the JW Player SDK's skin JSON codec (obfuscated; not served).
package binding;

import org.json.JSONObject;

import skin.Skin;
import skin.SkinBuilder;

public final class ViewBindings {
    public static Skin parseSkin(JSONObject json) {
        return new Skin(new SkinBuilder());
    }
}
