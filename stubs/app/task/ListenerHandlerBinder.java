// Stand-in for the JW Player SDK's page event handler for one more channel (not served): the same handling as EventHandler, under its channel name.
package app.task;

public class ListenerHandlerBinder extends EventHandler {
    public ListenerHandlerBinder(android.os.Handler webHandler, android.os.Handler queue, app.player.web.GuardedWebView webView, EventConverter converter,
            app.base.BaseDispatcher[] dispatchers) {
        super(webHandler, queue, webView, "ListenerHandlerBinder", eventtypes.PlayerEventType.class, converter, dispatchers);
    }
}
