// Stand-in for a JW Player SDK string helper (not served).
package text;

public final class TextUtil {
    public static StringBuilder newBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
