// Stand-in for the JW Player SDK's dialog factory (not served): its kind.
package app.dialog;

public class DialogFactory {
    public final int kind;

    public DialogFactory(int kind) {
        this.kind = kind;
    }
}
