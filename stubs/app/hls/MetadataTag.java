// Stand-in for the JW Player SDK's timed-metadata tag base (not served): a tag placed on the playlist timeline,
// from start to end seconds.
package app.hls;

import media.MediaSource2;

public abstract class MetadataTag {
    public final MediaSource2 source;
    public final String line;
    /** Where the tag starts on the timeline, in seconds. */
    public final double seconds;
    public final double end;

    protected MetadataTag(MediaSource2 source, String line, double seconds, double end) {
        this.source = source;
        this.line = line;
        this.seconds = seconds;
        this.end = end;
    }

    /** 1 date range, 2 ID3, 3 program date-time. */
    public abstract int type();
}
