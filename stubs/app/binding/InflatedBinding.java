// Stand-in for the JW Player SDK's view inflater holder (not served; not a view binding): its kind.
package app.binding;

public class InflatedBinding {
    public final int kind;

    public InflatedBinding(int kind) {
        this.kind = kind;
    }
}
