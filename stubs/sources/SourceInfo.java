// Stand-in for the JW Player SDK's MediaSource (not served): a source's address, label and type.
package sources;

public class SourceInfo {
    public final String file;
    public final String label;
    public final String type;

    public SourceInfo(String file, String label, String type) {
        this.file = file;
        this.label = label;
        this.type = type;
    }
}
