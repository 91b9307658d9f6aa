// Stand-in for the JW Player SDK's closed-caption handler (not served): what one native player's captions are handled
// with.
package app.player.media;

import android.os.Handler;

import app.settings.SettingsCacheWrapper;
import captions.CaptionsController;
import features.PlayerFeatures;

public class ClosedCaptionHandler {
    public final TrackSelectionController player;
    public final SettingsCacheWrapper settings;
    public final String playerId;
    public final CaptionsController captionsController;
    public final PlayerFeatures host;
    public final Handler handler;

    public ClosedCaptionHandler(TrackSelectionController player, SettingsCacheWrapper settings, String playerId,
            CaptionsController captionsController, PlayerFeatures host, Handler handler) {
        this.player = player;
        this.settings = settings;
        this.playerId = playerId;
        this.captionsController = captionsController;
        this.host = host;
        this.handler = handler;
    }
}
