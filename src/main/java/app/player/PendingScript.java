package app.player;

import license.Feature;

/**
 * Script held back until the player reports ready. Its features are checked against the license
 * when it is finally run.
 */
public final class PendingScript {
    public final String script;
    public final Feature[] features;

    public PendingScript(String str, Feature... featureArr) {
        this.script = str;
        this.features = featureArr;
    }
}
