// Stand-in for the JW Player SDK's content scheduler (not served): what a native provider's timed content is scheduled
// with for one native player.
package session;

import app.player.media.TrackSelectionController;
import app.settings.SettingsCacheWrapper;

public class ContentScheduler {
    public final TrackSelectionController player;
    public final SettingsCacheWrapper settings;
    public final Object playlistState;
    public final Object scheduler;
    public final String playerId;
    public final Object timeProvider;
    public final Object cuePoints;

    public ContentScheduler(TrackSelectionController player, SettingsCacheWrapper settings, Object playlistState, Object scheduler,
            String playerId, Object timeProvider, Object cuePoints) {
        this.player = player;
        this.settings = settings;
        this.playlistState = playlistState;
        this.scheduler = scheduler;
        this.playerId = playerId;
        this.timeProvider = timeProvider;
        this.cuePoints = cuePoints;
    }
}
