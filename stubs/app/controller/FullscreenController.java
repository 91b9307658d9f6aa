// Stand-in for the JW Player SDK's fullscreen controller (not served): the parts of the player fullscreen works with.
package app.controller;

public class FullscreenController {
    public final Object[] parts;

    public FullscreenController(Object context, Object controllers, Object sender, Object adEvents, Object playlistEvents, Object setupEvents, Object state, Object presenter) {
        this.parts = new Object[]{context, controllers, sender, adEvents, playlistEvents, setupEvents, state, presenter};
    }
}
