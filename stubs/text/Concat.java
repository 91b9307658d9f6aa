// Stand-in for the JW Player SDK's string helper (not served): three strings one after the other.
package text;

public final class Concat {
    private Concat() {
    }

    public static String of(String first, String second, String third) {
        return first + second + third;
    }
}
