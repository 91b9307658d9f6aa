// Stand-in for the JW Player SDK's controls display holder (not served): whether the controls are pinned.
package ui;

public class UiHelper {
    public boolean pinned;

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }
}
