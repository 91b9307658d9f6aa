// Stand-in for the JW Player SDK's fullscreen handler contract (not served): asked to enter or leave fullscreen.
package common;

public interface FullscreenState {
    void onFullscreenRequested();

    void onFullscreenExitRequested();
}
