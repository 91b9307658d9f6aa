// Stand-in for the JW Player SDK's media session handle (not served): the media-compat controller of the session.
package handle;

public class SessionHandle {
    public Object controller;

    public Object getController() {
        return controller;
    }
}
