// Stand-in for the JW Player SDK's string helper (not served): two strings one after the other.
package text;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
