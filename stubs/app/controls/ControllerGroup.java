// Stand-in for the JW Player SDK's player controller group (not served): counts the overlay's show and hide calls.
package app.controls;

public class ControllerGroup {
    public int overlayShown;
    public int overlayHidden;

    public void onOverlayShown() {
        overlayShown++;
    }

    public void onOverlayHidden() {
        overlayHidden++;
    }
}
