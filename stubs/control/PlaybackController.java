// Stand-in for the JW Player SDK's playback controller contract (not served): resume and pause the web player;
// releasing it pauses it for good.
package control;

public interface PlaybackController {
    void resume();

    void pause();

    default void release() {
        pause();
    }
}
