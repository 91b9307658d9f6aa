package app.playback

import android.os.Handler
import android.os.Looper
import app.controls.ControllerGroup
import app.dispatch.AccessibilityController
import app.events.PlayStateEvent
import app.player.PlaybackState
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.PlaylistItemEvent
import dispatch.EventDispatcher
import dispatch.ListenerHandler
import eventtypes.PlayerEventType
import eventtypes.PlaylistEventType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playerconfig.AdsConfig
import settings.PlayerSettings

/** The settings hub's state: what it shows as the player plays, pauses, fails and changes item, and as submenus open. */
@RunWith(RobolectricTestRunner::class)
class PlayerStateHubTest {
    private val handler = Handler(Looper.getMainLooper())
    private fun channel() = EventDispatcher(handler, 0)

    @Test
    fun hubFollowsPlayStateSubmenusErrorsAndItems() {
        val access = AccessibilityController(handler)
        val captions = CaptionsSubmenu(channel(), access)
        val playerEvents = ListenerHandler(handler, channel(), channel(), 0)
        val state = PlaybackState(playerEvents, channel(), channel(), channel(), channel(), channel(), channel(),
            ListenerHandler(handler, channel(), channel(), 1), channel(), channel(), channel(), channel(), channel(),
            AdsConfig().apply { options = Any() })
        val controls = ControllerGroup()
        val playlist = channel()
        val hub = PlayerStateHub(channel(), playlist, channel(), TrackSubmenu(channel(), PlayerSettings.SETTINGS_QUALITY_SUBMENU, access),
            captions, AdStateHolder(channel(), access), PlaybackRateSubmenu(null, null, null, null, null, channel(), access),
            handler, controls, state, ArrayList<Any>(), access)
        hub.bind(PlayerConfig.Builder().build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, hub.visibleLive.value)
        assertEquals(false, hub.playingLive.value)

        // Opened while the player is in play state (3) but not yet playing: the overlay-shown callback runs once.
        playerEvents.dispatch(PlayerEventType.PLAY, null)
        hub.updateVisibility(true)
        assertEquals(1, controls.overlayShown)
        // Playing, then paused (inactive): the hub closes before playing is cleared, so no overlay-hidden callback.
        hub.onPlayStateEvent(PlayStateEvent(true))
        assertEquals(true, hub.playingLive.value)
        hub.onPlayStateEvent(PlayStateEvent(false))
        assertEquals(false, hub.visibleState.value)
        assertEquals(false, hub.playingLive.value)
        assertEquals(0, controls.overlayHidden)

        // A submenu opening shows the hub; its closing hides it again.
        captions.visible.value = true
        assertEquals(true, hub.visibleLive.value)
        assertEquals(mapOf(PlayerSettings.SETTINGS_CAPTIONS_SUBMENU to true), hub.perItemVisibility.value)
        captions.visible.value = false
        assertEquals(false, hub.visibleLive.value)

        // After an error (state 6) opening the hub no longer counts as an overlay over playback.
        playerEvents.dispatch(PlayerEventType.ERROR, null)
        assertEquals(6, state.getState())
        hub.updateVisibility(true)
        assertEquals(1, controls.overlayShown)
        // A new playlist item closes the hub.
        playlist.dispatch(PlaylistEventType.PLAYLIST_ITEM, PlaylistItemEvent(null, 0))
        assertEquals(false, hub.visibleState.value)
    }
}
