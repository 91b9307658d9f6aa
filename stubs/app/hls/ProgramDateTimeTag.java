// Stand-in for the JW Player SDK's #EXT-X-PROGRAM-DATE-TIME tag (not served): the wall-clock date of a timeline point.
package app.hls;

import java.util.Date;

import media.MediaSource2;

public final class ProgramDateTimeTag extends MetadataTag {
    public final Date date;

    public ProgramDateTimeTag(MediaSource2 source, String line, double start, double end, Date date) {
        super(source, line, start, end);
        this.date = date;
    }

    @Override
    public int type() {
        return 3;
    }
}
