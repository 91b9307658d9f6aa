// Stand-in for the JW Player SDK's viewport state (not served): whether the player view is collapsed to a small size.
package app.layout;

public interface ViewportHelper {
    boolean isCollapsed();
}
