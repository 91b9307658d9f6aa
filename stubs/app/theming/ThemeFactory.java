// Stand-in for the JW Player SDK's theme factory (not served): a fresh theme holder.
package app.theming;

public final class ThemeFactory {
    private ThemeFactory() {
    }

    public static app.theme.ThemeHolder create() {
        return new app.theme.ThemeHolder();
    }
}
