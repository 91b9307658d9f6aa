// Stand-in for the JW Player SDK's chapter/cue point (not served): begin and end as the page gives them (seconds or
// a percentage), the text and the cue type.
package app.cues;

public final class CuePoint {
    public final String begin;
    public final String end;
    public final String text;
    public final String cueType;

    public CuePoint(String begin, String end, String text, String cueType) {
        this.begin = begin;
        this.end = end;
        this.text = text;
        this.cueType = cueType;
    }
}
