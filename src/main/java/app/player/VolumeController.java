/*
 * Points the Activity's hardware volume keys at the music stream when playback is about to start,
 * and hands them back on pause or completion. The context must be an Activity for any of this to
 * happen; with any other context, such as an application context, every handler does nothing.
 * BEFORE_PLAY comes from the event dispatcher, while COMPLETE and PAUSE come from the listener
 * handler.
 */
package app.player;

import dispatch.EventDispatcher;
import dispatch.ListenerHandler;

import eventtypes.AdvertisingEventType;
import eventtypes.PlayerEventType;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.PauseEvent;

import listeners.BeforePlayListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnCompleteListener;
import com.jwplayer.pub.api.events.listeners.EventListeners.OnPauseListener;

public final class VolumeController implements BeforePlayListener, OnCompleteListener, OnPauseListener {
    public final Context context;

    public VolumeController(Context context, ListenerHandler listenerHandler, EventDispatcher eventDispatcher) {
        this.context = context;
        // Registration happens once in the constructor, and no shown code removes these listeners.
        eventDispatcher.addListener(AdvertisingEventType.BEFORE_PLAY, this);
        listenerHandler.addListener(PlayerEventType.COMPLETE, this);
        listenerHandler.addListener(PlayerEventType.PAUSE, this);
    }

    // Hardware volume keys control the music stream while playing.
    @Override
    public final void onBeforePlay() {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    // Integer.MIN_VALUE hands the volume keys back to the default stream.
    @Override
    public final void onComplete(CompleteEvent completeEvent) {
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        // Same release as onComplete, so a pause also returns the volume keys to the default
        // stream until the next BEFORE_PLAY.
        Context context = this.context;
        if (context instanceof Activity) {
            ((Activity) context).setVolumeControlStream(Integer.MIN_VALUE);
        }
    }
}
