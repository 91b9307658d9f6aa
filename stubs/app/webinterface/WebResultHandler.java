// Stand-in for the JW Player SDK's page result interface (not served): the listeners told of the cue list the page
// reports.
package app.webinterface;

import java.util.HashSet;

public class WebResultHandler {
    public final HashSet<WebResultListener> listeners = new HashSet<>();
}
