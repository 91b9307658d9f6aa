// Stand-in for the JW Player SDK's settings holder (not served): its kind.
package app.holder;

public class SettingsHolder {
    public final int kind;

    public SettingsHolder(int kind) {
        this.kind = kind;
    }
}
