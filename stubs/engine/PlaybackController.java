// Stand-in for the JW Player SDK's playback controller (not served): whether it is driving playback (e.g. an ad).
package engine;

public class PlaybackController {
    public boolean active;

    public boolean isActive() {
        return active;
    }
}
