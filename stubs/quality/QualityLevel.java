// Stand-in for the JW Player SDK's QualityLevel (not served): one rendition of the stream.
package quality;

public final class QualityLevel {
    public final int index;
    public final int bitrate;
    private final String label;

    public QualityLevel(int index, int bitrate, String label) {
        this.index = index;
        this.bitrate = bitrate;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public QualityLevel(QualityLevelBuilder builder) {
        this(builder.index, builder.bitrate, builder.label);
    }
}
