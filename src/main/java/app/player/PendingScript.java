/*
 * Pairs a queued script with the license features it needs, so that replay on READY checks them
 * again.
 */
package app.player;

import license.Feature;

public final class PendingScript {
    public final String script;
    public final Feature[] features;

    public PendingScript(String script, Feature... features) {
        this.script = script;
        this.features = features;
    }
}
