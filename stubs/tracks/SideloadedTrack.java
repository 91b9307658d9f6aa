// Stand-in for the JW Player SDK's side-loaded caption track (not served): a caption track built from a TrackBuilder.
package tracks;

import common.TrackBuilder;

public class SideloadedTrack extends Track {
    public SideloadedTrack(TrackBuilder builder) {
        this.file = builder.file;
        this.label = builder.label;
        this.kind = builder.kind;
    }
}
