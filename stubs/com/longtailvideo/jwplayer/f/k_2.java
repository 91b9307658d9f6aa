// Stand-in for the JW Player SDK's player-state type (obfuscated com.longtailvideo.jwplayer.f.k_2; not served): the state
// mirror app.player.PlaybackState is held under it; its users read the state through that class.
package com.longtailvideo.jwplayer.f;

public interface k_2 {
}
