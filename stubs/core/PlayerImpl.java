// Stand-in for the JW Player SDK's player implementation type (not served): the state mirror it keeps.
package core;

import com.jwplayer.pub.api.JWPlayer;

import app.player.PlaybackState;

public abstract class PlayerImpl implements JWPlayer {
    public PlaybackState playbackState;
}
