/*
 * Builds one PlaybackState from fresh channels, dispatches events on the channels it listens to,
 * and reads back the values it keeps: a numeric state, position, duration, mute, and the ad,
 * controls and fullscreen flags. Each assertion follows its dispatch with no looper idle in
 * between, so it reads the state exactly as the listeners left it. The player object is used only
 * as the source that the event constructors take.
 */
package app.player

import android.os.Handler
import android.os.Looper
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.AdCompleteEvent
import com.jwplayer.pub.api.events.AdPlayEvent
import com.jwplayer.pub.api.events.AdTimeEvent
import com.jwplayer.pub.api.events.AdBreakEndEvent
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.EventListeners
import dispatch.EventDispatcher
import dispatch.ListenerHandler
import eventtypes.AdvertisingEventType
import eventtypes.ControlsEventType
import eventtypes.FullscreenEventType
import eventtypes.PlayerEventType
import eventtypes.SeekEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import playerconfig.AdsConfig

/** The state mirror follows the player's events as the engine's channels deliver them. */
@RunWith(RobolectricTestRunner::class)
class PlaybackStateTest {
    private val handler = Handler(Looper.getMainLooper())
    private fun channel() = EventDispatcher(handler, 0)
    /**
     * A player that does nothing: its position and duration are zero and its methods are empty, so
     * it serves only as the source argument of TimeEvent, PauseEvent and the other events below.
     */
    private val player = object : JWPlayer {
        override val position = 0.0
        override val duration = 0.0
        override fun setup(config: PlayerConfig) {}
        override fun play() {}
        override fun pause() {}
        override fun seek(position: Double) {}
        override fun addListener(type: EventType, listener: EventListeners.EventListener) {}
    }

    @Test
    fun stateFollowsPlayPauseTimeAdsControlsAndFullscreen() {
        val playerEvents = ListenerHandler(handler, channel(), channel(), 0)
        val timeEvents = ListenerHandler(handler, channel(), channel(), 1)
        val ads = channel()
        val controls = channel()
        val fullscreen = channel()
        // Mute is set to true here and comes back as state.muted before any event is dispatched.
        val config = AdsConfig().apply { options = Any(); mute = true }
        // Argument order matters here. Player events go first, ads second, the time handler
        // eighth, controls tenth and fullscreen eleventh. The other channels are fresh and nothing
        // is dispatched on them.
        val state = PlaybackState(playerEvents, ads, channel(), channel(), channel(), channel(), channel(), timeEvents,
            channel(), controls, fullscreen, channel(), channel(), config)
        assertTrue(state.muted)
        // Before any event the state reads 1. PLAY then moves it to 3 and PAUSE moves it to 4.
        assertEquals(1, state.getState())

        playerEvents.dispatch(PlayerEventType.PLAY, null)
        assertEquals(3, state.getState())
        // TimeEvent(player, 12.5, 120.0) sets position 12.5 and duration 120.0. A delta of 0.0
        // demands an exact match.
        timeEvents.dispatch(SeekEventType.TIME, TimeEvent(player, 12.5, 120.0))
        assertEquals(12.5, state.position, 0.0)
        assertEquals(120.0, state.duration, 0.0)
        playerEvents.dispatch(PlayerEventType.PAUSE, PauseEvent(player))
        assertEquals(4, state.getState())

        // An ad shows its own length, and the content's comes back after the break.
        ads.dispatch(AdvertisingEventType.AD_PLAY, AdPlayEvent())
        // AD_PLAY marks an ad as playing, and AD_TIME(15.0) then makes the duration read the ad's
        // 15.0.
        assertTrue(state.adPlaying)
        ads.dispatch(AdvertisingEventType.AD_TIME, AdTimeEvent(15.0))
        assertEquals(15.0, state.duration, 0.0)
        ads.dispatch(AdvertisingEventType.AD_COMPLETE, AdCompleteEvent(3))
        ads.dispatch(AdvertisingEventType.AD_BREAK_END, AdBreakEndEvent())
        // After AD_BREAK_END the state reads 3 even though the last content event was PAUSE (4).
        // The duration is back to 120.0 without a new TIME event, so the content length survives
        // the break.
        assertEquals(3, state.getState())
        assertFalse(state.adPlaying)
        assertEquals(120.0, state.duration, 0.0)

        // The controls and fullscreen flags each come from their own channel and take the boolean
        // the event carries.
        controls.dispatch(ControlsEventType.CONTROLBAR_VISIBILITY, ControlBarVisibilityEvent(player, true))
        assertTrue(state.controlsVisible)
        fullscreen.dispatch(FullscreenEventType.FULLSCREEN, FullscreenEvent(player, true))
        assertTrue(state.fullscreen)
    }
}
