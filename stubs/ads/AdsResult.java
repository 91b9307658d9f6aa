// Stand-in for a JW Player SDK ads model (not served): what it was made from.
package ads;

public class AdsResult {
    public final Object source;

    public AdsResult(Object source) {
        this.source = source;
    }
}
