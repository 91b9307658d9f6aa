// Stand-in for the JW Player SDK's UI setup (not served; not the app's app.logging.ErrorLogger): the theme holder with the controls options and executors the views are built with.
package app.theming;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static app.theme.ThemeHolder create(Object webView, android.content.Context context, android.os.Handler handler, Object groups,
                                               Object adapter, Object errors, Object executor) {
        app.theme.ThemeHolder holder = new app.theme.ThemeHolder();
        holder.controlsOptions = new app.controls.ControlsOptions();
        holder.executorHolder = new app.executor.ExecutorHolder(0);
        return holder;
    }
}
