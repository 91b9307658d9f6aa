/*
 * Walks HLS playlist lines once, tracking the media position and turning each #EXT-X-DATERANGE and
 * #EXT-X-PROGRAM-DATE-TIME line into a tag object. The position starts at startOffset and grows by
 * each #EXTINF duration, so each tag records the total duration of the segments listed above it.
 * PlaylistUtils supplies the patterns, the date parsing and the end-time lookup. When the scan
 * ends, the tag list and callback are posted to the main looper, so the scan can run off the main
 * thread while the result arrives on it.
 */
package app.hls;

import ads.MessageHolder;
import app.dispatch.SwitchRunnable;

import android.os.Handler;
import android.os.Looper;

import media.MediaSource2;

import app.hls.DateRangeTag;
import app.hls.ProgramDateTimeTag;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

public final class PlaylistTask implements Runnable {

    public final List<String> lines;
    public final MediaSource2 source;
    public final double startOffset;
    public final MessageHolder callback;

    public PlaylistTask(List<String> lines, MediaSource2 source, double startOffset, MessageHolder callback) {
        this.lines = lines;
        this.source = source;
        this.startOffset = startOffset;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List tags = new ArrayList<>();
        // Example: with startOffset 10.0 and the lines #EXTINF:4.0, #EXTINF:6.0, #EXT-X-DATERANGE,
        // the date-range tag gets position 20.0.
        double position = startOffset;

        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);

            if (line.startsWith("#EXTINF")) {
                Matcher parser = PlaylistUtils.durationPattern.matcher(line);
                // An #EXTINF line the pattern can't read adds 0.0, leaving the position unchanged.
                double fragmentDuration = parser.find() ? Double.parseDouble(parser.group(1)) : 0.0;
                position += fragmentDuration;
            }

            if (line.startsWith("#EXT-X-DATERANGE")) {
                // Defaults apply when an attribute is missing: the current time for the start date
                // and an empty ID.
                Date startDate = new Date();
                String id = "";
                double plannedDuration = -1.0;
                HashMap<String, String> attributes = new HashMap<>();

                Matcher dateRangeMatcher = PlaylistUtils.dateRangePattern.matcher(line);
                if (dateRangeMatcher.find()) {
                    String data = dateRangeMatcher.group(1);

                    // split on separators that lie outside double-quoted values
                    for (String item : data.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)")) {
                        // Only an = outside quotes splits, so CLASS="a=b" gives key CLASS and,
                        // after the quotes are stripped, value a=b.
                        String[] keyValue = item.split("=(?=([^\"]*\"[^\"]*\")*[^\"]*$)");

                        String key = keyValue[0];
                        String value = keyValue.length > 1
                                ? keyValue[1].replaceAll("^\"", "").replaceAll("\"$", "")
                                : "";
                        // Every attribute, including ID, START-DATE and PLANNED-DURATION, stays in
                        // the map, and a repeated key keeps its last value.
                        attributes.put(key, value);

                        if (key.equals("ID")) {
                            id = value;
                        }

                        if (key.equals("START-DATE")) {
                            Date newDate = PlaylistUtils.parseDate(value);
                            if (newDate != null) {
                                startDate = newDate;
                            }
                        }

                        if (key.equals("PLANNED-DURATION")) {
                            // A non-numeric value keeps -1.0, as when none is given.
                            try {
                                plannedDuration = Double.parseDouble(value);
                            } catch (NumberFormatException ignored) {
                            }
                        }
                    }
                }

                // The end is the position plus the duration of the next #EXTINF found from this
                // line on, or position + 1 if none follows.
                double endTime = PlaylistUtils.computeEndTime(lines, i, position);

                tags.add(new DateRangeTag(
                        source,
                        attributes,
                        line,
                        position,
                        endTime,
                        id,
                        startDate,
                        plannedDuration
                ));
            }

            if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                // Falls back to the current time when the date can't be matched or parsed.
                Date startDate = new Date();

                Matcher programDateMatcher = PlaylistUtils.programDateTimePattern.matcher(line);
                if (programDateMatcher.find()) {
                    Date newDate = PlaylistUtils.parseDate(programDateMatcher.group(1));
                    if (newDate != null) {
                        startDate = newDate;
                    }
                }

                double endTime = PlaylistUtils.computeEndTime(lines, i, position);

                tags.add(new ProgramDateTimeTag(source, line, position, endTime, startDate));
            }
        }

        Looper mainLooper = Looper.getMainLooper();
        // The Handler on the main looper runs the wrapper there, so the tags reach the callback on
        // the main thread, not on the thread that ran this scan.
        new Handler(mainLooper).post(new SwitchRunnable(4, callback, tags));
    }
}
