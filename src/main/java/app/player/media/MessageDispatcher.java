/*
 * Player message target that reports an ad-related payload entry to the holder's AdsEventHandler,
 * either marking it queued before the handler has started or firing it once the handler is
 * running.
 */
package app.player.media;

import ads.AdsEventHandler;
import ads.MessageStatus;
import ads.MessageHolder;
import messages.PlayerMessageEntry;

import androidx.media3.exoplayer.PlayerMessage;

import java.util.HashMap;

public final class MessageDispatcher implements PlayerMessage.Target {
	public final MessageHolder holder;

	public final PlayerMessageEntry message;

	public MessageDispatcher(MessageHolder holder, PlayerMessageEntry payloadEntry) {
		this.holder = holder;
		this.message = payloadEntry;
	}

	@Override
	public final void handleMessage(int messageType, Object payload) {
		// The message type and payload from the player are ignored; only the entry given at
		// construction matters.
		AdsEventHandler handler = (AdsEventHandler)this.holder.handler;
		boolean started = handler.started;
		HashMap statuses = handler.statuses;
		PlayerMessageEntry entry = this.message;
		if (!started) {
			statuses.put(entry, MessageStatus.QUEUED);
		} else if (statuses.get(entry) != MessageStatus.FIRED) {
			handler.fire(entry);
		}
	}
}
