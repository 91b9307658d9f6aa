package app.playback

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.dispatch.AccessibilityController
import app.tracking.PlayerRouter
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.AdBreakEndEvent
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.LevelsEvent
import com.jwplayer.pub.api.events.PlaylistEvent
import com.jwplayer.pub.api.events.PlaylistItemEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import config.AdBreakConfig
import dispatch.EventDispatcher
import dispatch.ListenerHandler
import eventbus.ListenerRegistry
import eventtypes.AdvertisingEventType
import eventtypes.PlaylistEventType
import eventtypes.QualityEventType
import eventtypes.SeekEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.SourceProvider
import quality.QualityLevel
import settings.PlayerSettings

/** The engine's own rules: next-up window, ad-break states, quality selection, and event delivery by type. */
@RunWith(RobolectricTestRunner::class)
class EngineRulesTest {
    private val handler = Handler(Looper.getMainLooper())
    private fun channel() = EventDispatcher(handler, 0)
    private fun config() = PlayerConfig.Builder().build()
    private fun item(title: String) = PlaylistItem.Builder().title(title).image("$title.jpg").build()

    @Test
    fun nextUpShowsInTheLastTenSecondsAndNamesTheNextItem() {
        val playlist = channel()
        val time = ListenerHandler(handler, channel(), channel(), 0)
        val next = NextUpController(channel()).apply {
            playlistDispatcher = playlist
            timeDispatcher = time
            errorDispatcher = ListenerHandler(handler, channel(), channel(), 1)
            adDispatcher = channel()
            viewabilityDispatcher = ListenerRegistry(handler)
            router = PlayerRouter()
            remainingSeconds = MutableLiveData<Any>()
            nextUpImage = MutableLiveData<Any>()
            nextUpTitle = MutableLiveData<Any>()
            relatedItems = emptyList<Any>()
        }
        next.setup(config())
        playlist.dispatch(PlaylistEventType.PLAYLIST, PlaylistEvent(arrayListOf(item("one"), item("two"))))
        playlist.dispatch(PlaylistEventType.PLAYLIST_ITEM, PlaylistItemEvent(null, 0))
        assertEquals("two", next.nextUpTitle.value)

        time.dispatch(SeekEventType.TIME, TimeEvent(player(), 100.0, 120.0))
        assertEquals(false, next.visibleState.value)
        time.dispatch(SeekEventType.TIME, TimeEvent(player(), 111.0, 120.0))
        assertEquals(true, next.visibleState.value)
        assertEquals(9, next.remainingSeconds.value)

        next.adDispatcher.dispatch(AdvertisingEventType.AD_BREAK_START, AdBreakStartEvent())
        assertEquals(false, next.visibleState.value)
    }

    @Test
    fun adStatesFollowTheBreak() {
        val ads = channel()
        val state = AdPlaybackState(channel(), null, channel(), ads, ListenerHandler(handler, channel(), channel(), 0))
        ads.dispatch(AdvertisingEventType.AD_BREAK_START, AdBreakStartEvent())
        assertEquals(true, state.isAdActive.value)
        assertEquals(false, state.isContentActive.value)
        assertEquals(false, state.isInteractive.value)
        ads.dispatch(AdvertisingEventType.AD_BREAK_END, AdBreakEndEvent())
        assertEquals(false, state.isAdActive.value)
        assertEquals(true, state.isInteractive.value)

        val breakState = AdBreakState(channel(), null, null, null, null).apply {
            adBreakEvents = channel()
            hasAdBreak = MutableLiveData<Any>()
        }
        breakState.setup(config().apply { adBreak = AdBreakConfig(true) })
        assertEquals(true, breakState.visibleState.value)
        breakState.adBreakEvents.dispatch(AdvertisingEventType.AD_BREAK_START, AdBreakStartEvent())
        assertEquals(false, breakState.visibleState.value)
        breakState.adBreakEvents.dispatch(AdvertisingEventType.AD_BREAK_END, AdBreakEndEvent())
        assertEquals(true, breakState.visibleState.value)
    }

    @Test
    fun qualityKeepsTheChosenResolutionWhenLevelsChange() {
        val quality = channel()
        val source = SourceProvider(null, 0)
        val presenter = QualityPresenter(quality, PlayerSettings.SETTINGS_QUALITY_SUBMENU, AccessibilityController(handler)).apply {
            eventBus = quality
            playerView = channel()
            qualityController = source
            context = features.PlayerFeatures(org.robolectric.RuntimeEnvironment.getApplication(), 0)
            label = MutableLiveData<Any>()
        }
        presenter.setup(config())
        val first = listOf(QualityLevel(0, 400, "360p"), QualityLevel(1, 2500, "720p"))
        quality.dispatch(QualityEventType.LEVELS, LevelsEvent(first, 1))
        assertEquals("720p", (presenter.selected.value as QualityLevel).label)
        assertTrue(presenter.hasMultipleLevels())

        val second = listOf(QualityLevel(0, 300, "240p"), QualityLevel(1, 900, "480p"), QualityLevel(2, 3000, "HD 720P"))
        quality.dispatch(QualityEventType.LEVELS, LevelsEvent(second, 0))
        assertEquals("HD 720P", (presenter.selected.value as QualityLevel).label)
        assertEquals(2, source.qualityLevel)
        assertFalse(source.qualityLevel == -1)
    }

    private fun player(): com.jwplayer.pub.api.JWPlayer = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(com.jwplayer.pub.api.JWPlayer::class.java)
    ) { _, _, _ -> null } as com.jwplayer.pub.api.JWPlayer
}
