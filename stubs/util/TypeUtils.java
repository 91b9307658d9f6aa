// Stand-in for the JW Player SDK's type helper (not served): whether a kind code is the given one.
package util;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static boolean matches(int kind, int expected) {
        return kind == expected;
    }
}
