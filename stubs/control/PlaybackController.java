// Stand-in for the JW Player SDK's playback controller (not served): records whether playback is paused and whether
// the controller was released.
package control;

public class PlaybackController {
    public boolean paused;
    public boolean released;

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void release() {
        released = true;
    }
}
