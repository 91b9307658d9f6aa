// Stand-in for a JW Player SDK JSON codec (obfuscated; not served): reads a Summary.
package service;

import org.json.JSONObject;

import summary.Summary;

public final class SummaryParser {
    public static Summary fromJson(JSONObject json) {
        return new Summary(json);
    }
}
