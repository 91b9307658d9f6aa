// Stand-in for Kotlin's Intrinsics field check under another name: throws when a field read is null.
package core;

public final class OperationUtils {
    private OperationUtils() {
    }

    public static void checkNotNullField(Object value) {
        if (value == null) {
            throw new NullPointerException("Field is null");
        }
    }
}
