// Stand-in for the JW Player SDK's #EXT-X-DATERANGE tag (not served): its attributes, id, start date and planned duration.
package app.hls;

import java.util.Date;
import java.util.HashMap;

import media.MediaSource2;

public final class DateRangeTag extends MetadataTag {
    public final HashMap<String, String> attributes;
    public final String id;
    public final Date date;
    /** -1 when the tag gives none. */
    public final double plannedDuration;

    public DateRangeTag(MediaSource2 source, HashMap<String, String> attributes, String line, double start, double end,
                        String id, Date date, double plannedDuration) {
        super(source, line, start, end);
        this.attributes = attributes;
        this.id = id;
        this.date = date;
        this.plannedDuration = plannedDuration;
    }

    @Override
    public int type() {
        return 1;
    }
}
