// Stand-in for the JW Player SDK's caption track builder (not served): starts from an existing track's values.
package common;

import tracks.Track;

public final class TrackBuilder {
    public String file;
    public String label;
    public int kind;

    public TrackBuilder(Track track) {
        this.file = track.file;
        this.label = track.label;
        this.kind = track.kind;
    }
}
