// Stand-in for a JW Player SDK holder (not served): the object it hands on to.
package app.settings;

public final class SettingsCacheWrapper {
    public final Object delegate;
    public final int kind;

    public SettingsCacheWrapper(Object delegate, int kind) {
        this.delegate = delegate;
        this.target = delegate;
        this.kind = kind;
    }

    /** The delegate under the name the native provider reads. */
    public final Object target;
}
