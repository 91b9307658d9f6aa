// Stand-in for the JW Player SDK's player implementation type (not served): the state mirror it keeps. The engine's
// event bridge is that implementation (it extends this and keeps its model here too), as PlayerPresenter casts it.
package core;

import com.jwplayer.pub.api.JWPlayer;

import app.player.PlaybackState;

public abstract class PlayerImpl implements JWPlayer {
    public PlaybackState playbackState;
}
