// Stand-in for the JW Player SDK's native provider contract (obfuscated com.longtailvideo.jwplayer.player.i; not
// served): track-list changes, errors and stop.
package com.longtailvideo.jwplayer.player;

import java.util.List;

public interface i {
    void onTrackListChanged(List trackList);

    void onError(Exception exception);

    void onStop();
}
