// Stand-in for a JW Player SDK JSON codec (obfuscated; not served): reads a MediaGroup.
package json;

import org.json.JSONObject;

import media.MediaGroup;
import media.MediaGroupBuilder;

public final class JsonMapper {
    public static MediaGroup parseMediaGroup(JSONObject json) {
        return new MediaGroup(new MediaGroupBuilder());
    }
}
