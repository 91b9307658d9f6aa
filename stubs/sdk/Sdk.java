// Stand-in for a JW Player SDK ads JSON parser (obfuscated; not served).
package sdk;

import org.json.JSONObject;

import ads.AdsConfig;

public class Sdk {
    public AdsConfig parse(JSONObject json) {
        return new AdsConfig(json, null);
    }
}
