// Stand-in for the JW Player SDK's ads controls component (not served).
package app.playback;

import dispatch.EventDispatcher;

public class AdControlsPlugin extends PlayerComponent {
    public AdControlsPlugin(EventDispatcher events) {
        super(events);
    }
}
