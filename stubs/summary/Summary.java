// Stand-in for a JW Player SDK JSON model (not served): what it was made from.
package summary;

public class Summary {
    public final Object source;

    public Summary(Object source) {
        this.source = source;
    }
}
