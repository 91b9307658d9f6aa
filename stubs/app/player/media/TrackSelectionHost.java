// Stand-in for the JW Player SDK's track-selection contract (not served): the track index a type has chosen.
package app.player.media;

public interface TrackSelectionHost {
    int getTrackIndex(int trackType);
}
