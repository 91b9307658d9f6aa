// Stand-in for Kotlin's Intrinsics null check under an obfuscated name: throws when the value is null.
package h3;

public final class x_2 {
    private x_2() {
    }

    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
