// Stand-in for the JW Player SDK's ad-message handler (not served): messages that arrive before ads start are kept
// as queued (by MessageDispatcher); a fired message is marked and published on the ad channel.
package ads;

import java.util.HashMap;

import dispatch.EventDispatcher;
import messages.PlayerMessageEntry;

public class AdsEventHandler implements app.component.MediaComponent {
    public final EventDispatcher adEvents;
    public boolean started;
    public final HashMap<PlayerMessageEntry, MessageStatus> statuses = new HashMap<>();

    public AdsEventHandler(EventDispatcher adEvents) {
        this.adEvents = adEvents;
    }

    public void fire(PlayerMessageEntry entry) {
        statuses.put(entry, MessageStatus.FIRED);
        if (adEvents != null) {
            adEvents.dispatch(eventtypes.AdvertisingEventType.AD_SCHEDULE, entry);
        }
    }

    public Object seekEvents;
    public Object playerEvents;
    public Object playlistEvents;
    public Object group;
    public app.player.bridge.PlayerEventBridge bridge;

    public AdsEventHandler(Object seekEvents, Object playerEvents, EventDispatcher playlistEvents, Object group) {
        this.adEvents = null;
        this.seekEvents = seekEvents;
        this.playerEvents = playerEvents;
        this.playlistEvents = playlistEvents;
        this.group = group;
    }

    @Override
    public void attach(app.player.bridge.PlayerEventBridge bridge) {
        this.bridge = bridge;
    }
}
