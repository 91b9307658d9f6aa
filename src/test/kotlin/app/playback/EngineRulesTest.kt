/*
 * Drives the player's view models and presenters with real dispatchers under Robolectric, sending
 * events by type and reading back their LiveData. Each test builds its subjects from the helpers
 * at the bottom and the channel factory, and keeps references to the channels it means to drive.
 * It then asserts on LiveData values after each dispatch. The rules covered are the next-up
 * window, rate-menu visibility for live items, caption state, control locking and teardown, page
 * cue timing, ad-break states, and keeping a chosen quality across level changes.
 */
package app.playback

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import app.cues.CuePoint
import app.dispatch.AccessibilityController
import app.dispatch.SwitchRunnable
import app.events.ProgressEvent
import app.feed.PlaylistLoadedEvent
import app.player.PlaybackState
import app.player.PlayerPresenter
import app.tracking.PlayerRouter
import app.webinterface.WebResultHandler
import com.jwplayer.lifecycle.LifecycleEventDispatcher
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.AdBreakEndEvent
import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.LevelsEvent
import com.jwplayer.pub.api.events.PlaylistEvent
import com.jwplayer.pub.api.events.PlaylistItemEvent
import com.jwplayer.pub.api.events.SeekedEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import config.AdBreakConfig
import dispatch.EventDispatcher
import dispatch.ListenerHandler
import eventbus.ListenerRegistry
import eventtypes.AdvertisingEventType
import eventtypes.CaptionEventType
import eventtypes.PlaylistEventType
import eventtypes.QualityEventType
import eventtypes.SeekEventType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import playerconfig.AdsConfig
import provider.SourceProvider
import quality.QualityLevel
import registry.ObserverRegistry
import settings.PlayerSettings
import state.ControllerState
import state.PlayerModel
import tracking.ViewTracker
import ui.UiHelper

/** The engine's own rules: next-up window, ad-break states, quality selection, and event delivery by type. */
@RunWith(RobolectricTestRunner::class)
class EngineRulesTest {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Returns a new EventDispatcher on every call, so a test must hold the one it dispatches on;
     * another channel() call gives a different instance.
     */
    private fun channel() = EventDispatcher(handler, 0)
    private fun config() = PlayerConfig.Builder().build()
    /**
     * The image name derives from the title, so item("two") has image two.jpg.
     */
    private fun item(title: String) = PlaylistItem.Builder().title(title).image("$title.jpg").build()

    @Test
    fun nextUpShowsInTheLastTenSecondsAndNamesTheNextItem() {
        val playlist = channel()
        // time is shared between the controller and the dispatches below, so its TIME events reach
        // the controller.
        val time = ListenerHandler(handler, channel(), channel(), 0)
        val next = nextUp(playlist, time)
        playlist.dispatch(PlaylistEventType.PLAYLIST, PlaylistEvent(arrayListOf(item("one"), item("two"))))
        // Item 0 of the two-item playlist is current, so the next-up title is the second item's,
        // two.
        playlist.dispatch(PlaylistEventType.PLAYLIST_ITEM, PlaylistItemEvent(null, 0))
        assertEquals("two", next.nextUpTitle.value)

        // TimeEvent takes position then duration. 120 - 100 leaves 20 seconds, outside the window;
        // 120 - 111 leaves 9, inside it, and remainingSeconds reports that 9.
        time.dispatch(SeekEventType.TIME, TimeEvent(player(), 100.0, 120.0))
        assertEquals(false, next.visibleState.value)
        time.dispatch(SeekEventType.TIME, TimeEvent(player(), 111.0, 120.0))
        assertEquals(true, next.visibleState.value)
        assertEquals(9, next.remainingSeconds.value)

        // An ad break starting hides next-up even inside the window.
        next.adDispatcher.dispatch(AdvertisingEventType.AD_BREAK_START, AdBreakStartEvent())
        assertEquals(false, next.visibleState.value)
    }

    @Test
    fun nextUpAtTheLastItemWithNoOrTooFewRelatedItems() {
        val playlist = channel()
        val next = nextUp(playlist, ListenerHandler(handler, channel(), channel(), 0))
        playlist.dispatch(PlaylistEventType.PLAYLIST, PlaylistEvent(arrayListOf(item("one"), item("two"))))
        // No related items loaded yet.
        playlist.dispatch(PlaylistEventType.PLAYLIST_ITEM, PlaylistItemEvent(null, 1))
        // Index 1 is the last of the two items, so no playlist entry follows it.
        assertNull(next.nextUpTitle.value)
        // One related item, shorter than the playlist.
        next.onPlaylistLoaded(PlaylistLoadedEvent(listOf(item("related"))))
        // The same item event is sent again so the controller looks again, now with the related
        // list loaded.
        playlist.dispatch(PlaylistEventType.PLAYLIST_ITEM, PlaylistItemEvent(null, 1))
        assertNull(next.nextUpTitle.value)
    }

    @Test
    fun rateMenuStaysHiddenFromOneLiveItemToTheNext() {
        val playlist = channel()
        val time = ListenerHandler(handler, channel(), channel(), 0)
        val rates = PlaybackRateSubmenu(presenter(), null, ListenerHandler(handler, channel(), channel(), 1), playlist, time,
            channel(), AccessibilityController(handler))
        rates.setup(config())
        assertEquals(true, rates.rateMenuVisible.value)
        // The TIME events carry a duration of -1.0, which this test treats as live. After moving
        // to item 1, a second such event must keep the menu hidden rather than restoring it.
        time.dispatch(SeekEventType.TIME, TimeEvent(player(), 1.0, -1.0))
        assertEquals(false, rates.rateMenuVisible.value)
        playlist.dispatch(PlaylistEventType.PLAYLIST_ITEM, PlaylistItemEvent(null, 1))
        time.dispatch(SeekEventType.TIME, TimeEvent(player(), 1.0, -1.0))
        assertEquals(false, rates.rateMenuVisible.value)
    }

    @Test
    fun captionStateIsFollowedFromSetupToTeardown() {
        // One captions channel feeds both view models, so a single dispatch reaches both.
        val captions = channel()
        val chrome = ChromeViewModel(channel(), captions, null, null, null)
        val playback = PlaybackViewModel(null, null, null, null, channel(), channel(), ListenerHandler(handler, channel(), channel(), 0),
            channel(), ListenerHandler(handler, channel(), channel(), 1), channel(), captions, channel(), null, null, null, null)
        chrome.setup(config())
        playback.setup(config())
        captions.dispatch(CaptionEventType.CAPTIONS_CHANGED, ProgressEvent(true))
        assertEquals(true, chrome.captionsActive.value)
        assertEquals(true, playback.captionsAvailable.value)
        // After addListeners on each, a CAPTIONS_CHANGED false no longer moves either value off
        // true; that is the teardown this test checks.
        chrome.addListeners()
        playback.addListeners()
        captions.dispatch(CaptionEventType.CAPTIONS_CHANGED, ProgressEvent(false))
        assertEquals(true, chrome.captionsActive.value)
        assertEquals(true, playback.captionsAvailable.value)
    }

    @Test
    fun playerControlsKeepTheLockAndLetGoOfTheSettingsHubAtTeardown() {
        val hub = PlayerStateHub(channel(), channel(), channel(), null, null, null, null, handler, null, null, ArrayList<Any>(), null)
        val vm = playerViewModel(hub)
        // setup is called twice; the link from hub.visibleLive to toggled must still hold after
        // the second call.
        vm.setup(config())
        vm.setup(config())
        hub.visibleLive.value = true
        assertEquals(true, vm.toggled.value)
        // A seek completing while the controls are locked leaves them hidden.
        vm.controllerState.locked = true
        vm.timeEvents.dispatch(SeekEventType.SEEKED, SeekedEvent(5.0))
        assertEquals(false, vm.visibleState.value)
        // addListeners here ends the view model's observation of hub.visibleLive, leaving that
        // LiveData with no observers.
        vm.addListeners()
        assertFalse(hub.visibleLive.hasObservers())
    }

    @Test
    fun releasedControlsLetGoOfTheirChannelsWithoutATeardown() {
        val hub = PlayerStateHub(channel(), channel(), channel(), null, null, null, null, handler, null, null, ArrayList<Any>(), null)
        val vm = playerViewModel(hub)
        vm.setup(config())
        // release alone, with no addListeners call, must also remove the observer from
        // hub.visibleLive.
        vm.release()
        assertFalse(hub.visibleLive.hasObservers())

        val captions = channel()
        val playback = PlaybackViewModel(null, null, null, null, channel(), channel(), ListenerHandler(handler, channel(), channel(), 0),
            channel(), ListenerHandler(handler, channel(), channel(), 1), channel(), captions, channel(), null, null, null, null)
        playback.setup(config())
        playback.release()
        // After release the captions event is ignored, so captionsAvailable keeps the false it had
        // after setup.
        captions.dispatch(CaptionEventType.CAPTIONS_CHANGED, ProgressEvent(true))
        assertEquals(false, playback.captionsAvailable.value)
    }

    @Test
    fun pageCuesReachThePlayerWithTheirEnds() {
        val vm = playerViewModel(PlayerStateHub(channel(), channel(), channel(), null, null, null, null, handler, null, null, ArrayList<Any>(), null))
        // Percent cues are resolved against this duration: 25% and 50% of 200 become 50.0 and
        // 100.0. The plain values 3 and 7 pass through unchanged as strings.
        vm.durationSeconds.value = 200.0
        // vm is registered as a listener of the page result handler that SwitchRunnable feeds.
        val page = WebResultHandler().apply { listeners.add(vm) }
        SwitchRunnable(9, page, "[{\"begin\":\"25%\",\"end\":\"50%\",\"text\":\"a\"},{\"begin\":\"3\",\"end\":\"7\"}]").run()
        assertEquals(listOf("50.0" to "100.0", "3" to "7"), (vm.playlistItems.value as List<*>).map { (it as CuePoint).begin to it.end })
        // No result, or one that is not a JSON array, leaves no cues.
        SwitchRunnable(9, page, null).run()
        assertEquals(emptyList<Any>(), vm.playlistItems.value)
        // Cleared first so the empty list asserted next must come from the not-JSON run, not from
        // the null run before it.
        vm.playlistItems.value = null
        SwitchRunnable(9, page, "not json").run()
        assertEquals(emptyList<Any>(), vm.playlistItems.value)
    }

    @Test
    fun adStatesFollowTheBreak() {
        val ads = channel()
        // ads is both kept here and passed to AdPlaybackState, so the break events below reach it.
        val state = AdPlaybackState(channel(), null, channel(), ads, ListenerHandler(handler, channel(), channel(), 0))
        ads.dispatch(AdvertisingEventType.AD_BREAK_START, AdBreakStartEvent())
        assertEquals(true, state.isAdActive.value)
        // During a break, content is inactive and the controls are not interactive. After
        // AD_BREAK_END, only isAdActive and isInteractive are checked.
        assertEquals(false, state.isContentActive.value)
        assertEquals(false, state.isInteractive.value)
        ads.dispatch(AdvertisingEventType.AD_BREAK_END, AdBreakEndEvent())
        assertEquals(false, state.isAdActive.value)
        assertEquals(true, state.isInteractive.value)

        // adBreakEvents and hasAdBreak are assigned before setup, which runs with an AdBreakConfig
        // of true and leaves the break state visible.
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
            qualityEvents = quality
            playlistEvents = channel()
            qualityController = source
            playerFeatures = features.PlayerFeatures(org.robolectric.RuntimeEnvironment.getApplication(), 0)
            label = MutableLiveData<Any>()
        }
        presenter.setup(config())
        // Level 1, 720p, is current in the first list, so it becomes the selection.
        val first = listOf(QualityLevel(0, 400, "360p"), QualityLevel(1, 2500, "720p"))
        quality.dispatch(QualityEventType.LEVELS, LevelsEvent(first, 1))
        assertEquals("720p", (presenter.selected.value as QualityLevel).label)
        assertTrue(presenter.hasMultipleLevels())

        val second = listOf(QualityLevel(0, 300, "240p"), QualityLevel(1, 900, "480p"), QualityLevel(2, 3000, "HD 720P"))
        // The second list reports index 0 as current, yet the selection moves to HD 720P at index
        // 2 and the source is set to 2. The chosen resolution wins over the event's index, even
        // though its label is not an exact match for 720p.
        quality.dispatch(QualityEventType.LEVELS, LevelsEvent(second, 0))
        assertEquals("HD 720P", (presenter.selected.value as QualityLevel).label)
        assertEquals(2, source.qualityLevel)
        assertFalse(source.qualityLevel == -1)

        // The kept level has the same index as before, but the player starts on another one: it is switched.
        source.qualityLevel = -1
        val third = listOf(QualityLevel(0, 500, "480p"), QualityLevel(1, 4000, "1080p"), QualityLevel(2, 2800, "720p"))
        // source was reset to -1, so the assertion below shows that this dispatch set it to 2
        // again.
        quality.dispatch(QualityEventType.LEVELS, LevelsEvent(third, 0))
        assertEquals("720p", (presenter.selected.value as QualityLevel).label)
        assertEquals(2, source.qualityLevel)
    }

    /**
     * setup(config()) comes last in the apply block, after every dispatcher and LiveData the
     * controller is given.
     */
    private fun nextUp(playlist: EventDispatcher, time: ListenerHandler) = NextUpController(channel()).apply {
        playlistDispatcher = playlist
        timeDispatcher = time
        errorDispatcher = ListenerHandler(handler, channel(), channel(), 1)
        adDispatcher = channel()
        viewabilityDispatcher = ListenerRegistry(handler)
        router = PlayerRouter()
        remainingSeconds = MutableLiveData<Any>()
        nextUpImage = MutableLiveData<Any>()
        nextUpTitle = MutableLiveData<Any>()
        setup(config())
    }

    /**
     * Builds a PlayerPresenter with its own PlaybackState and a LifecycleRegistry-backed owner for
     * the rate-menu test.
     */
    private fun presenter(): PlayerPresenter {
        val ads = AdsConfig().apply { options = Any() }
        val state = PlaybackState(ListenerHandler(handler, channel(), channel(), 0), channel(), channel(), channel(), channel(), channel(),
            channel(), ListenerHandler(handler, channel(), channel(), 1), channel(), channel(), channel(), channel(), channel(), ads)
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        return PlayerPresenter(RuntimeEnvironment.getApplication(), LifecycleEventDispatcher(owner.lifecycle), handler, null, null, ads,
            ListenerHandler(handler, channel(), channel(), 2), channel(), channel(), channel(), channel(), channel(), state,
            null, null, null, null, null, null, null, null, null, ObserverRegistry(), null, null, null, null, null)
    }

    /**
     * Each call builds fresh channels and controller state. Only the hub is passed in, so a test
     * can inspect its LiveData.
     */
    private fun playerViewModel(hub: PlayerStateHub) = PlayerViewModel(handler, null, PlayerModel(), null, ViewTracker(), channel(),
        ListenerHandler(handler, channel(), channel(), 0), channel(), channel(), channel(), ListenerHandler(handler, channel(), channel(), 1),
        channel(), channel(), channel(), null, channel(), null, null, hub, UiHelper(), UiHelper(), null, channel(), ControllerState(), null, null)

    /**
     * Returns a JWPlayer proxy whose every method returns null. It only fills TimeEvent's player
     * argument; calling any of its methods that returns a primitive would throw
     * NullPointerException.
     */
    private fun player(): com.jwplayer.pub.api.JWPlayer = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(com.jwplayer.pub.api.JWPlayer::class.java)
    ) { _, _, _ -> null } as com.jwplayer.pub.api.JWPlayer
}
