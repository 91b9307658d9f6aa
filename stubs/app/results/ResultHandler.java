// Stand-in for the JW Player SDK's result handler (not served): its kind.
package app.results;

public class ResultHandler {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }
}
