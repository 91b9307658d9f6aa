// Stand-in for the JW Player SDK's cast broadcaster (not served): the playback group and the cast controller.
package app.controller;

public class PlayerBroadcaster {
    public final Object[] parts;

    public PlayerBroadcaster(Object group, Object castController) {
        this.parts = new Object[]{group, castController};
    }
}
