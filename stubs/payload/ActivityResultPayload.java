// Stand-in for the JW Player SDK's holder object (not served): one value and its kind.
package payload;

public final class ActivityResultPayload {
    public final Object value;
    public final int kind;

    public ActivityResultPayload(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
