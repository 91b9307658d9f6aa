/*
 * Exercises PlayerActivity, which is launched with a PlayerBundle serialised to JSON in its
 * intent. One test lets the real player setup run and inspects the views and logs it leaves
 * behind. The other tests replace activity.jwPlayer with TestPlayer and call the app's listener
 * classes directly with synthetic events, so every position, duration and seek is a number the
 * test controls. Stored resume positions are read from PrefsStore under a key equal to contentId
 * followed by mediaId.
 */
package z2c.begin.player

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.player.bridge.PlayerEventBridge
import app.player.web.GuardedWebView
import app.state.PrefsStore
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.SeekEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.EventListeners
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import player.CompleteListener
import player.PauseListener
import player.PlayListener
import player.SeekListener
import player.TimeUpdateListener
import z2c.begin.Backend
import z2c.begin.R
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.network.models.PlayerBundle

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    /** A player whose position and duration the test sets, recording the seeks asked of it. */
    class TestPlayer(override var position: Double, override var duration: Double) : JWPlayer {
        /**
         * Records each seek in call order.
         */
        val seeks = ArrayList<Double>()
        /**
         * Records one config per setup call, so the aspect test can read one entry per click.
         */
        val configs = ArrayList<PlayerConfig>()
        override fun setup(config: PlayerConfig) { configs += config }
        override fun play() {}
        override fun pause() {}
        override fun seek(position: Double) { seeks += position }
        /**
         * Listeners are dropped, so events reach the app only when a test calls a listener class
         * itself.
         */
        override fun addListener(type: EventType, listener: EventListeners.EventListener) {}
    }

    @Before
    fun backend() {
        Backend.start()
    }

    /**
     * resumeAt fills the bundle's duration field; the default of 0 stands for no server resume
     * position. The stream link is built from the "begin.backend" system property.
     */
    private fun bundle(resumeAt: Int = 0) = PlayerBundle(
        streamLink = System.getProperty("begin.backend") + "media/movie-harbor/index.m3u8", contentTitle = "The Quiet Harbor",
        contentId = "movie-harbor", mediaId = "movie-harbor", duration = resumeAt, image = "", contentType = "movie",
        fromFragment = "CONTENT_DETAILS", episodeId = "", episodeTitle = "", seasonNumber = null, seasonName = "", drmLinks = "",
        isLive = false, isContinueWatching = false, pageSelected = "", seasonId = "")

    private fun play(bundle: PlayerBundle): PlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java)
            .putExtra("BUNDLE_KEY_CONTENT_ITEM", Gson().toJson(bundle))
        // setup() drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
    }

    @Test
    fun playingATitleRunsThroughTheEngineToTheLicenceErrorOnScreen() {
        val activity = play(bundle())
        ShadowLooper.idleMainLooper()
        // The view's player is the engine's bridge, built by PlayerFactory around this view.
        val player = activity.jwPlayer as PlayerEventBridge
        assertSame(activity.binding.jwplayer, player.playerView)
        val views = (0 until activity.binding.jwplayer.childCount).map { activity.binding.jwplayer.getChildAt(it) }
        // The web player stand-in page went into the player's web view with its scripts and no licence key.
        val page = shadowOf(views.filterIsInstance<GuardedWebView>().single()).lastLoadDataWithBaseURL.data
        assertTrue(page.contains("src=\"jwplayer.js\"") && page.contains("jwplayer.key='';"))
        // The licence refusal is on screen, and the app's ERROR listener heard it.
        val message = activity.getString(2132017414, "INVALID")
        // Matching the exact TextView class leaves out subclasses such as buttons, and the test
        // expects exactly one such view, showing the licence message.
        assertEquals(listOf(message), views.filter { it.javaClass == TextView::class.java }.map { (it as TextView).text.toString() })
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("EVENT-ERROR") && it.msg.contains(message) })
        // Ties the literal id used above to the named licence-error string.
        assertEquals(2132017414, R.string.player_license_error)
    }

    @Test
    fun firstPlaySeeksToTheResumePointAndPauseStoresIt() {
        val activity = play(bundle(resumeAt = 754))
        // Playback starts at 0 out of 5880 seconds.
        val player = TestPlayer(0.0, 5880.0).also { activity.jwPlayer = it }
        PlayListener(activity).onPlay()
        // The first play seeks once, to the 754 seconds passed in the bundle.
        assertEquals(listOf(754.0), player.seeks)
        player.position = 1200.0
        PauseListener(activity).onPause(PauseEvent(player))
        // The position at the pause is stored as a float: 1200.
        assertEquals(1200f, PrefsStore.getPlaybackDuration("movie-harbormovie-harbor"))
        // A later start without a server position resumes from the stored one.
        val again = play(bundle())
        // The second launch passes 0, so the 1200 it reports can only come from the stored
        // position.
        assertEquals(1200, again.duration)
    }

    @Test
    fun fiftyPercentIsSentOnceAtTheMidpointAndReArmedBySeekingBack() {
        val activity = play(bundle())
        val player = TestPlayer(1000.0, 5880.0).also { activity.jwPlayer = it }
        TimeUpdateListener(activity).onTime(TimeEvent(player, 1000.0, 5880.0))
        // At 1000 of 5880 seconds the midpoint has not been reached, so the flag is still set.
        assertTrue(activity.isReadyToPlay)
        player.position = 2940.0
        TimeUpdateListener(activity).onTime(TimeEvent(player, 2940.0, 5880.0))
        // 2940 is half of 5880, and the flag clears once the midpoint has been handled.
        assertFalse(activity.isReadyToPlay)
        player.position = 600.0
        SeekListener(activity).onSeek(SeekEvent(player, 600.0))
        // Seeking back to 600, below the midpoint, sets the flag again.
        assertTrue(activity.isReadyToPlay)
    }

    @Test
    fun positionIsSentToContinueWatchingEvery30Seconds() {
        val login = URL(System.getProperty("begin.backend") + "api/v1/auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        // The credentials JSON is Base64-encoded and sent inside an outer JSON object under
        // "credentials".
        val credentials = Base64.getEncoder().encodeToString("""{"email":"user@example.com","password":"Passw0rd1"}""".toByteArray())
        login.outputStream.use { it.write("""{"credentials":"$credentials"}""".toByteArray()) }
        val token = JsonParser.parseString(login.inputStream.reader().readText()).asJsonObject
            .getAsJsonObject("data").get("accessToken").asString
        PrefsStore.setAccessToken(token)

        val activity = play(bundle())
        activity.jwPlayer = TestPlayer(630.0, 5880.0)
        // Advances the looper's clock by 30 seconds so the periodic position send comes due.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        val deadline = System.currentTimeMillis() + 10_000
        // The send itself runs on other threads, so the loop polls real time for up to 10 seconds,
        // idling the looper between checks.
        while (Backend.server!!.log().none { it.contains("watch-list/add -> 200") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // The whole server log is the failure message.
        assertTrue(Backend.server!!.log().toString(), Backend.server!!.log().any { it.contains("watch-list/add -> 200") })
    }

    @Test
    fun guestsGetTheSubscribePopupAtTheEnd() {
        val activity = play(bundle())
        val player = TestPlayer(5880.0, 5880.0).also { activity.jwPlayer = it }
        // Completion is fired with the position equal to the duration.
        CompleteListener(activity).onComplete(CompleteEvent(player))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(activity.isContentFinished)
        // Finishing a title resets its stored position to 0.
        assertEquals(0f, PrefsStore.getPlaybackDuration("movie-harbormovie-harbor"))
        dialog.findViewById<Button>(R.id.btn_subscribe)!!.performClick()
        // Subscribe closes the popup and finishes the activity.
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theAspectButtonCyclesUniformFillExactFitKeepingThePosition() {
        val activity = play(bundle())
        val player = TestPlayer(300.0, 5880.0).also { activity.jwPlayer = it }
        val shown = ArrayList<String>()
        // Each of the three clicks records the latest toast.
        repeat(3) {
            activity.binding.aspectPlayer.performClick()
            shown += ShadowToast.getTextOfLatestToast()
        }
        assertEquals(listOf(activity.getString(R.string.mode_fill), activity.getString(R.string.mode_exact_fit),
            activity.getString(R.string.mode_uniform)), shown)
        // Starting from uniform, the cycle goes fill, exact fit and back to uniform, setting the
        // player up again each time.
        assertEquals(listOf("fill", "exactfit", "uniform"), player.configs.map { it.stretching })
        assertEquals("The Quiet Harbor", player.configs.last().playlist.single().title)
        // Every reconfiguration seeks back to the 300-second position the player held.
        assertEquals(listOf(300.0, 300.0, 300.0), player.seeks)
        // Switching aspect modes leaves elapsedSeconds at 0.
        assertEquals(0, activity.elapsedSeconds)
    }
}
