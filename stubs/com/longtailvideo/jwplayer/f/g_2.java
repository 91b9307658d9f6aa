// Stand-in for the JW Player SDK's script executor contract (obfuscated com.longtailvideo.jwplayer.f.g_2; not served).
package com.longtailvideo.jwplayer.f;

import license.Feature;

public abstract class g_2 {
    /** Sends the script to the web player; queued ones wait for READY. */
    public abstract void a(String script, boolean queued, Feature... features);
}
