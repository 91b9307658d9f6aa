// Stand-in for the JW Player SDK's QualityLevel.Builder (not served): a rendition's figures.
package quality;

public class QualityLevelBuilder {
    public int bitrate;
    public int height;
    public int width;
    public int index;
    public int playlistPosition;
    public String label;
}
