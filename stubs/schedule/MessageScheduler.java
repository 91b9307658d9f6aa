// Stand-in for the JW Player SDK's player message scheduler (not served): the messages queued on the current native
// player.
package schedule;

import androidx.media3.exoplayer.PlayerMessage;

import java.util.ArrayList;

import app.player.media.TrackSelectionController;

public class MessageScheduler {
    public final ArrayList<PlayerMessage> pendingMessages = new ArrayList<>();
    public TrackSelectionController player;
}
