// Stand-in for the JW Player SDK's ad-playing listener (not served).
package app.dispatch;

public interface AdPlayingListener {
    void setAdPlaying(boolean active);
}
