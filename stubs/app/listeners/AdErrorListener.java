// Stand-in for a JW Player SDK internal listener interface (not served): an ad failed.
package app.listeners;

public interface AdErrorListener {
    void onAdError(app.events.PlaybackEvent event);
}
