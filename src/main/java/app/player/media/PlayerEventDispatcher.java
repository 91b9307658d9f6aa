/*
 * Registers itself and the given MediaPlayerListener with the ExoPlayer in the constructor, then
 * fans each Media3 player callback out to the typed copy-on-write listener list for that event.
 * Errors, state changes, first frame and video size go to playerStateListeners; cues, timeline and
 * playback speed each have their own list. Metadata is split into ID3 frames and event messages
 * and handed to metadataSink. Loading, position discontinuity, repeat, shuffle and track callbacks
 * are left empty.
 */
package app.player.media;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import bridge.MetadataHandler;
import jsbridge.PlayerBridge;
import listeners.CueListener;
import listeners.PlaybackRateListener;
import listeners.PlayerStateListener;
import listeners.TimelineListener;
import model.MetadataEvent;
import payload.MetadataPayload;
import app.settings.SettingsCacheWrapper;
import eventtypes.MetadataEventType;
import util.IteratorErrors;

import com.google.android.gms.internal.measurement.L1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PlayerEventDispatcher implements Player.Listener {
	public final ExoPlayer player;
	/**
	 * Copy-on-write lists let listeners be added or removed while an event is being dispatched;
	 * each loop walks a snapshot of the list. playerStateListeners receives every PlayerStateListener
	 * callback, including state changes, first frame and video size.
	 */
	public final CopyOnWriteArrayList playerStateListeners = new CopyOnWriteArrayList();
	/**
	 * Every entry here is cast to PlayerBridge in onPlaybackParametersChanged, so adding any other
	 * PlaybackRateListener there raises ClassCastException.
	 */
	public final CopyOnWriteArrayList playbackRateListeners = new CopyOnWriteArrayList();
	public final CopyOnWriteArrayList cueListeners = new CopyOnWriteArrayList();
	public final CopyOnWriteArrayList timelineListeners = new CopyOnWriteArrayList();
	/**
	 * While this is null, onMetadata returns without doing anything.
	 */
	public MetadataHandler metadataSink;

	public PlayerEventDispatcher(ExoPlayer player, MediaPlayerListener listener) {
		this.player = player;
		// Both listeners are added here and nothing in this class removes them, so events arrive
		// as soon as the constructor returns.
		player.addListener(this);
		player.addListener(listener);
	}
	
	@Override
	public final void onCues(List cues) {
		for (final CueListener listener : (CopyOnWriteArrayList<CueListener>) this.cueListeners) {
			listener.onCues(cues);
		}
	}
	
	@Override
	public final void onLoadingChanged(final boolean isLoading) {
	}
	
	@Override
	public final void onMetadata(final Metadata metadata) {
		final MetadataHandler metadataHandler = this.metadataSink;
		if (metadataHandler != null && metadata != null) {
			// Copies the entries out by index; a Metadata of length 0 yields an empty array and
			// the branch below is skipped.
			final Metadata.Entry[] entries = java.util.stream.IntStream.range(0, metadata.length()).mapToObj(metadata::get).toArray(Metadata.Entry[]::new);
			if (entries.length != 0) {
				final ArrayList metaEntries = new ArrayList();
				final ArrayList eventEntries = new ArrayList();
				// Only ID3 frames and emsg event messages are kept; any other entry type is
				// dropped.
				for (int i = 0; i < entries.length; ++i) {
					final Metadata.Entry entry = entries[i];
					if (entry instanceof androidx.media3.extractor.metadata.id3.Id3Frame) {
						metaEntries.add((androidx.media3.extractor.metadata.id3.Id3Frame)entry);
					}
					else if (entry instanceof androidx.media3.extractor.metadata.emsg.EventMessage) {
						eventEntries.add((androidx.media3.extractor.metadata.emsg.EventMessage)entry);
					}
				}
				if (eventEntries.size() > 0) {
					// A MetadataEvent of kind 0 is posted to the handler's queue whenever at least
					// one event message is present.
					metadataHandler.eventQueue.post(new MetadataEvent(0));
					final Iterator iterator = metadataHandler.eventMessageListeners.listeners.iterator();
					if (iterator.hasNext()) {
						throw IteratorErrors.unexpected(iterator);
					}
				}
				if (metaEntries.size() > 0) {
					// ID3 frames post a kind 1 event and then dispatch a META event whose payload
					// is built from the handler's metadataSource.
					metadataHandler.eventQueue.post(new MetadataEvent(1));
					new ArrayList<>();
					final MetadataPayload payload = new MetadataPayload(metadataHandler.metadataSource);
					final MetadataEventType kind = MetadataEventType.META;
					metadataHandler.dispatcher.dispatch(kind, payload);
				}
			}
		}
	}
	
	@Override
	public final void onPlaybackParametersChanged(final PlaybackParameters parameters) {
		for (final PlaybackRateListener listener : (CopyOnWriteArrayList<PlaybackRateListener>) this.playbackRateListeners) {
			final PlayerBridge bridge = (PlayerBridge)listener;
			// Locks the bridge so the stored rate and the value reported through its settings stay
			// in step with other code synchronized on the same bridge.
			synchronized (bridge) {
				// Null parameters reset the rate to 1.0 through setPlaybackRate; otherwise the
				// speed is stored and sent as strings, for example bridge name main at speed 1.5
				// gives "'playbackRateChanged'", "'main'", "1.5".
				if (parameters == null) {
					bridge.setPlaybackRate(1.0F);
				}
				else {
					bridge.playbackRate = parameters.speed;
					final SettingsCacheWrapper settings = bridge.settings;
					final StringBuilder sb = new StringBuilder("'");
					sb.append(bridge.name);
					sb.append("'");
					((L1_2) settings.delegate).l("'playbackRateChanged'", sb.toString(), String.valueOf(bridge.playbackRate));
				}
			}
		}
	}
	
	@Override
	public final void onPlayerError(final PlaybackException error) {
		for (final PlayerStateListener listener : (CopyOnWriteArrayList<PlayerStateListener>) this.playerStateListeners) {
			listener.onPlayerError(error);
		}
	}
	
	@Override
	public final void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
		for (final PlayerStateListener listener : (CopyOnWriteArrayList<PlayerStateListener>) this.playerStateListeners) {
			// Listeners take the arguments in the opposite order: playbackState first, then
			// playWhenReady.
			listener.onPlayerStateChanged(playbackState, playWhenReady);
		}
	}
	
	@Override
	public final void onPositionDiscontinuity(final int reason) {
	}
	
	@Override
	public final void onRenderedFirstFrame() {
		for (final PlayerStateListener listener : (CopyOnWriteArrayList<PlayerStateListener>) this.playerStateListeners) {
			listener.onRenderedFirstFrame();
		}
	}
	
	@Override
	public final void onRepeatModeChanged(final int repeatMode) {
	}
	
	@Override
	public final void onShuffleModeEnabledChanged(final boolean shuffleModeEnabled) {
	}
	
	@Override
	public final void onTimelineChanged(final Timeline timeline, final int reason) {
		for (final TimelineListener listener : (CopyOnWriteArrayList<TimelineListener>) this.timelineListeners) {
			// The manifest is read from the player at dispatch time for each listener, and the
			// change reason is not passed on.
			listener.onTimelineChanged(timeline, this.player.getCurrentManifest());
		}
	}
	
	@Override
	public final void onTracksChanged(final Tracks tracks) {
	}
	
	@Override
	public final void onVideoSizeChanged(final VideoSize videoSize) {
		for (final PlayerStateListener listener : (CopyOnWriteArrayList<PlayerStateListener>) this.playerStateListeners) {
			listener.onVideoSizeChanged(videoSize);
		}
	}

	/**
	 * Registrations ExoPlayerController makes for the native provider's listeners and its content scheduler. Nothing
	 * above walks these lists: the player events reach playerStateListeners, cueListeners and the others.
	 */
	public final CopyOnWriteArrayList playerListeners = new CopyOnWriteArrayList();
	public final CopyOnWriteArrayList eventListeners = new CopyOnWriteArrayList();
	public final CopyOnWriteArrayList outputListeners = new CopyOnWriteArrayList();
	/**
	 * Nothing in this class reads contentScheduler.
	 */
	public session.ContentScheduler contentScheduler;
}
