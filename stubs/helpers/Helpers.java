// Stand-in for a JW Player SDK JSON helper (obfuscated; not served): reads an ads result.
package helpers;

import org.json.JSONObject;

import ads.AdsResult;

public final class Helpers {
    public static AdsResult parse(Object owner, JSONObject json) {
        return new AdsResult(json);
    }
}
