// Stand-in for the JW Player SDK's public player/time event channel contract (not served).
package emitter;

import channel.EventChannel;

public interface PlayerEventEmitter extends EventChannel {
}
