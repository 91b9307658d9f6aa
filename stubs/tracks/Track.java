// Stand-in for the JW Player SDK's caption track (not served): its address, label and kind (1 captions, 3 chapters).
package tracks;

public class Track {
    public String file;
    public String label;
    public int kind;

    public int getKind() {
        return kind;
    }
}
