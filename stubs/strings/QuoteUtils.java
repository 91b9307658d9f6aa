// Stand-in for the JW Player SDK's quoting helper (not served): the value between the two quote strings.
package strings;

public final class QuoteUtils {
    private QuoteUtils() {
    }

    public static String quote(String open, String value, String close) {
        return open + value + close;
    }
}
