/*
 * Publishes playback time while the engine plays. tick() builds a TimeEvent from the engine's
 * position and duration converted to seconds, dispatches it on the first two handlers in players,
 * and reposts tickRunnable after 50 ms. Ad breaks of type 1 set ticking, which stops the ticks,
 * and the end of such a break restarts them if the engine is still playing. Errors cancel the
 * queued post, and SETUP clears ticking.
 */
package app.player;

import dispatch.EventDispatcher;
import dispatch.ListenerHandler;

import eventtypes.AdvertisingEventType;
import eventtypes.GeneralEventType;
import eventtypes.PlayerEventType;
import eventtypes.SeekEventType;

import android.os.Handler;

import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;

import listeners.OnAdBreakEndListener;
import listeners.OnAdBreakStartListener;
import listeners.OnErrorListener;

import media.PlaybackEngine;

import setup.OnSetupListener;
import setup.SetupEvent;

import app.dispatch.DispatchRunnable;

public final class TimeTicker implements OnSetupListener, OnAdBreakEndListener, OnAdBreakStartListener, OnErrorListener {
    public final ListenerHandler[] players;
    public final Handler handler;
    /**
     * tick() reads this directly, so it must be set before ticks start; onAdBreakEnd checks it for
     * null.
     */
    public PlaybackEngine playerRef;
    public final DispatchRunnable tickRunnable = new DispatchRunnable(this, 9);
    /**
     * True during a type 1 ad break; while it is true, tick() returns at once and nothing is
     * rescheduled.
     */
    public boolean ticking = false;

    public TimeTicker(Handler handler, ListenerHandler[] players, EventDispatcher adEvents, ListenerHandler playerEvents, EventDispatcher setupEvents) {
        this.players = players;
        this.handler = handler;
        adEvents.addListener(AdvertisingEventType.AD_BREAK_START, this);
        adEvents.addListener(AdvertisingEventType.AD_BREAK_END, this);
        playerEvents.addListener(PlayerEventType.ERROR, this);
        setupEvents.addListener(GeneralEventType.SETUP, this);
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Only type 1 breaks affect ticking; ticks restart only when an engine exists and is
        // playing.
        if (adBreakEndEvent.type == 1) {
            this.ticking = false;
            PlaybackEngine playbackEngine = this.playerRef;
            if (playbackEngine == null || !playbackEngine.isPlaying()) {
                return;
            }
            tick();
        }
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        if (adBreakStartEvent.type == 1) {
            // The queued tick is cancelled before the flag is set, so no tick fires during the
            // break.
            this.handler.removeCallbacks(this.tickRunnable);
            this.ticking = true;
        }
    }

    @Override
    public final void onSetup(SetupEvent setupEvent) {
        this.ticking = false;
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        // An error stops the loop by removing the queued tick; ticking keeps its value.
        this.handler.removeCallbacks(this.tickRunnable);
    }

    // Publishes the current position and duration, then reschedules itself every 50 ms.
    public final void tick() {
        if (this.ticking) {
            return;
        }
        // Removing first keeps at most one tick queued when tick() is called from outside the
        // loop.
        this.handler.removeCallbacks(this.tickRunnable);
        PlaybackEngine player = this.playerRef;
        TimeEvent timeEvent = null;
        // With no source no event is sent, but the loop still reschedules. Example: 12500 ms
        // position and 60000 ms duration give 12.5 and 60.0.
        if (player.source != null) {
            timeEvent = new TimeEvent(player.apiPlayer, player.getPositionMs() / 1000.0d, player.getDurationMs() / 1000.0d);
        }
        if (timeEvent != null) {
            // Only players[0] and players[1] are used, so the array needs at least two entries.
            for (int i = 0; i < 2; i++) {
                this.players[i].dispatch(SeekEventType.TIME, timeEvent);
            }
        }
        this.handler.postDelayed(this.tickRunnable, 50L);
    }
}
