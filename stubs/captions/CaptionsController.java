// Stand-in for the JW Player SDK's captions controller (not served): the caption tracks of the player, the chosen one
// and its renderer.
package captions;

import java.util.ArrayList;

import app.player.media.TrackSelectionController;
import features.PlayerFeatures;

public class CaptionsController {
    public final PlayerFeatures host;
    public final TrackSelectionController player;
    public final Object model;
    public final Object renderer;
    public final String defaultLabel;
    public final ArrayList tracks = new ArrayList();
    public int currentIndex;

    public CaptionsController(PlayerFeatures host, TrackSelectionController player, Object model, Object renderer, String defaultLabel) {
        this.host = host;
        this.player = player;
        this.model = model;
        this.renderer = renderer;
        this.defaultLabel = defaultLabel;
    }
}
