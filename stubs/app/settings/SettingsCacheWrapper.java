// Stand-in for a JW Player SDK holder (not served): the object it hands on to.
package app.settings;

public final class SettingsCacheWrapper {
    public final Object delegate;
    public final int kind;

    public SettingsCacheWrapper(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }
}
