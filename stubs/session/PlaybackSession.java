// Stand-in for the JW Player SDK's native playback session (not served): the state that one native provider shares.
package session;

public class PlaybackSession implements controller.PlayerAttachListener, listeners.PlayerStateListener {
    public String playerId;

    /** What the native provider joins to each new native player: the player, its message scheduler and content scheduler, the caption parts. */
    public app.player.media.TrackSelectionController player;
    public final schedule.MessageScheduler messageScheduler = new schedule.MessageScheduler();
    public app.settings.SettingsCacheWrapper settings;
    public Object playlistState;
    public Object scheduler;
    public Object timeProvider;
    public Object cuePoints;
    public ContentScheduler contentScheduler;
    public features.PlayerFeatures host;
    public captions.CaptionsController captionsController;
    public Object captionsModel;
    public Object captionsRenderer;
    public app.player.media.ClosedCaptionHandler closedCaptionHandler;
    public android.os.Handler handler;
    public views.VisibilityReceiver visibilityReceiver;
    public playerconfig.AdsConfig config;
    public Object appliedOptions;
    /** The native player's last state and error. */
    public int playbackState;
    public androidx.media3.common.PlaybackException lastError;

    public void applyConfig(Object options) {
        appliedOptions = options;
    }

    @Override
    public void onPlayerError(androidx.media3.common.PlaybackException error) {
        lastError = error;
    }

    @Override
    public void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        this.playbackState = playbackState;
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onVideoSizeChanged(androidx.media3.common.VideoSize videoSize) {
    }
    // The queue the session's player-access tasks are put on.
    public Object taskQueue;
}
