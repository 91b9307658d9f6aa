// Stand-in for the JW Player SDK's UI controller (not served): handed to the control bar, which calls none of it.
package ui;

public final class UiController {
}
