// Stand-in for the JW Player SDK's playback controller contract (not served): resume and pause the web player.
package control;

public interface PlaybackController {
    void resume();

    void pause();
}
