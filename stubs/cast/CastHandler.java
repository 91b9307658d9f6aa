// Stand-in for the JW Player SDK's cast handler (cast framework not served): the parts of the player a cast session works with.
package cast;

public class CastHandler {
    public final Object controllers;
    public final Object task;
    public final Object state;
    public final Object errors;
    public final Object playerEvents;
    public final Object adEvents;
    public final Object fullscreen;
    public final Object view;
    public final Object lifecycle;

    public CastHandler(Object controllers, Object task, Object state, Object errors, Object playerEvents, Object adEvents,
                       Object fullscreen, Object view, Object lifecycle) {
        this.controllers = controllers;
        this.task = task;
        this.state = state;
        this.errors = errors;
        this.playerEvents = playerEvents;
        this.adEvents = adEvents;
        this.fullscreen = fullscreen;
        this.view = view;
        this.lifecycle = lifecycle;
    }
}
