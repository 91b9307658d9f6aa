// Stand-in for the JW Player SDK's string helper (not served): two strings one after the other.
package common;

public final class StringJoin {
    private StringJoin() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
