// Stand-in for the JW Player SDK's setup event (not served): the player being set up and the configuration it gets.
package setup;

import com.jwplayer.pub.api.JWPlayer;

import playerconfig.AdsConfig;

public final class SetupEvent {
    public final JWPlayer player;
    public final AdsConfig config;

    public SetupEvent(JWPlayer player, AdsConfig config) {
        this.player = player;
        this.config = config;
    }
}
