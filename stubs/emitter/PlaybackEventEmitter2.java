// Stand-in for the JW Player SDK's public event channel contract (not served): what the player's event channels offer.
package emitter;

import channel.EventChannel;

public interface PlaybackEventEmitter2 extends EventChannel {
}
