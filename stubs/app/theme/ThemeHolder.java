// Stand-in for the JW Player SDK's theme holder (not served): the controls options and executors the player's views are built with.
package app.theme;

public class ThemeHolder extends session.SessionParams {
    public Object controlsOptions;
    public Object executorHolder;
}
