package app.hls;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PlaylistUtils {
    public static final Pattern durationPattern = Pattern.compile("#EXTINF:([\\d\\.]+)\\b");
    public static final Pattern dateRangePattern = Pattern.compile("#EXT-X-DATERANGE:(.+)");
    public static final Pattern programDateTimePattern = Pattern.compile("#EXT-X-PROGRAM-DATE-TIME:(.+)");

    public static final TimeZone utcZone = TimeZone.getTimeZone("UTC");
    // keeps only the first three digits of fractional seconds
    public static final String fractionRegex = "[.,]([\\d]{3})[\\d]*";

    // start plus the duration of the next #EXTINF segment from line fromIndex on, or start + 1 if there is none
    public static double computeEndTime(List<String> lines, int fromIndex, double start) {
        double endTime = 1 + start;
        // The search starts at fromIndex itself. With start 20.0 and a following #EXTINF:6.0, the
        // result is 26.0.
        for (int j = fromIndex; j < lines.size(); j++) {
            String line = lines.get(j);
            if (line.startsWith("#EXTINF")) {
                Matcher parser = durationPattern.matcher(line);
                double fragmentDuration = parser.find() ? Double.parseDouble(parser.group(1)) : 0;
                endTime = start + fragmentDuration;
                break;
            }
        }
        return endTime;
    }

    public static Date parseDate(String date) {
        // Pads and trims fractions to three digits so the SSS patterns read milliseconds, e.g. .5
        // becomes .500 and .123456 becomes .123.
        String substitute = date.replaceAll("[.,](\\d+)", ".$1" + "00").replaceAll(fractionRegex, ".$1");

        List<DateFormat> formatters = new ArrayList<>();
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX"));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"));
        formatters.add(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"));

        for (DateFormat sdf : formatters) {
            // Times without an offset are read as UTC, not device time.
            sdf.setTimeZone(PlaylistUtils.utcZone);
        }

        // The first pattern that parses wins. DateFormat.parse may stop before the end of the
        // text, so the last, zone-less pattern ignores any trailing fraction or offset.
        for (DateFormat sdf : formatters) {
            try {
                return sdf.parse(substitute);
            } catch (ParseException ignored) {
            }
        }

        // Null when no pattern matches. Callers must check before use.
        return null;
    }
}
