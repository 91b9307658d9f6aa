// Stand-in for the JW Player SDK's ID3 timed-metadata tag (not served): its wall-clock timestamp when known, its
// attributes and duration.
package app.hls;

import java.util.Date;
import java.util.Map;

import media.MediaSource2;

public final class Id3Tag extends MetadataTag {
    public final Date timestamp;
    public final Map<String, String> attributes;
    public final double duration;

    public Id3Tag(MediaSource2 source, String line, double seconds, double end, Date timestamp, Map<String, String> attributes,
                  double duration) {
        super(source, line, seconds, end);
        this.timestamp = timestamp;
        this.attributes = attributes;
        this.duration = duration;
    }

    @Override
    public int type() {
        return 2;
    }
}
