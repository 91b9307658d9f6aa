/*
 * Drives MainActivity under Robolectric through the content details screen and checks its titles,
 * episode lists, lock overlays, and where play or subscribe taps lead. Each test calls start to
 * log in an account or stay a guest, then opens a movie or series. The host, screen and details
 * getters are read afresh on every use because navigation replaces the primary fragment.
 * Asynchronous loads are awaited with waitUntil conditions. Player launches are taken from the
 * shadow activity's started-intent queue, and their PlayerBundle is decoded from a JSON extra with
 * Gson.
 */
package z2c.begin

import account.api.AuthService
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClients
import app.state.AppGlobals
import app.state.PrefsStore
import app.ui.openContent
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import server.subscribe
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.main.MainActivity
import z2c.begin.network.models.PlayerBundle
import java.time.Duration

/** Content details (movie, series seasons and episodes) and the play hand-off, through MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    /**
     * Set by start in each test, and every view helper below reads through it, so start must run
     * before any of them.
     */
    private lateinit var activity: MainActivity

    /**
     * Runs before start because the login in start and the screens' fetches go through ApiClients
     * to Backend.
     */
    @Before
    fun backend() {
        Backend.start()
    }

    /** PrefsStore keeps one SharedPreferences for the whole run: leave no login behind for the next class. */
    @After
    fun logOut() { PrefsStore.getEditor().clear().commit() }

    /** Logs in through the app's AuthService as LoginFragment does; null stays a guest. */
    private fun start(email: String?) {
        // Cleared here as well as in @After, so a guest run cannot inherit a token from an earlier
        // class or test.
        PrefsStore.getEditor().clear().commit()
        ContentDetailsFragment.currentSeason = null  // a companion field: as in a fresh process
        if (email != null) {
            // runBlocking is needed because login is a suspend call. getOrThrow fails the test at
            // once on a failed Result, and data!! fails it if the response carries no data.
            val data = runBlocking { AuthService(ApiClients.getAuthService()).login(email, "Passw0rd1") }.getOrThrow().data!!
            // The tokens and the logged-in flag are written before the activity is built, so
            // MainActivity sees a logged-in user on its first start.
            PrefsStore.setAccessToken(data.accessToken)
            PrefsStore.getEditor().putString("AWS_REFRESH_TOKEN", data.refreshToken).apply()
            PrefsStore.setUserLoggedIn()
        }
        // setup takes the activity through create, start and resume, so the navigation host and
        // its start destination exist afterwards.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances the main looper clock by one second, so work posted or delayed during start-up
        // runs before any screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * This is not cached, since the activity changes with each start call.
     */
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The primary navigation fragment is the screen currently shown. The !! fails at once if none
     * is set.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    /**
     * The cast throws if another screen is current, so use it only after a wait has seen
     * ContentDetailsFragment.
     */
    private val details get() = screen as ContentDetailsFragment
    private fun destination() = host.navController.currentDestination?.id
    /**
     * The !! turns a missing view id into an immediate failure at the lookup rather than a later
     * null error.
     */
    private fun <T : View> view(id: Int): T = screen.requireView().findViewById<T>(id)!!
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Only VISIBLE counts as shown. INVISIBLE and GONE both read as false, which is why the
     * negative checks use !shown.
     */
    private fun shown(id: Int) = view<View>(id).visibility == View.VISIBLE

    /** Opens [id]'s details as the app does (openContent) and waits for contents/fetch-content to be shown. */
    private fun openDetails(id: String, type: String) {
        screen.openContent(id, type, "HOME_FRAGMENT")
        // Checking contentId and currentMovie as well as a non-empty title keeps a details screen
        // left from an earlier open, or one still loading, from satisfying the wait.
        waitUntil { screen is ContentDetailsFragment && details.contentId == id && ContentDetailsFragment.currentMovie != null && text(R.id.tv_title).isNotEmpty() }
    }

    /**
     * RecyclerView children exist only for rows that have been laid out, so the list goes through
     * laidOut before childCount is read.
     */
    private fun episodes() = view<RecyclerView>(R.id.recycler_view_episodes).laidOut()
    /**
     * Titles are read from the attached child rows in position order. With three episodes this
     * yields three strings.
     */
    private fun episodeTitles() = episodes().let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_episode_title)!!.text.toString() } }
    /**
     * Gives one Boolean per attached row, true when that row's lock overlay is VISIBLE.
     */
    private fun locks() = episodes().let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.lock_overlay)!!.visibility == View.VISIBLE } }

    /** The PlayerActivity intent the details screen started, with its PlayerBundle. */
    private fun startedPlayer(): PlayerBundle {
        // peekNextStartedActivity leaves the intent queued while waiting. nextStartedActivity then
        // removes it, so a second call returns the following launch.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        // component!! fails if the started intent was implicit.
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        return Gson().fromJson(intent.getStringExtra("BUNDLE_KEY_CONTENT_ITEM"), PlayerBundle::class.java)
    }

    @Test
    fun movieFromAHomePosterShowsItsOverview() {
        start("user@example.com")
        host.navController.navigate(R.id.homeFragment)
        // Waits until the home screen has built the row whose tag is "Free to Watch".
        waitUntil { screen.view?.findViewById<LinearLayout>(2131428111)?.findViewWithTag<View>("Free to Watch") != null }
        val row = view<LinearLayout>(2131428111).findViewWithTag<View>("Free to Watch").findViewById<RecyclerView>(2131428399)!!.laidOut()
        // Taps the first poster of that row, which must open the details of movie-harbor.
        row.getChildAt(0).findViewById<View>(2131428015)!!.performClick()
        waitUntil { screen is ContentDetailsFragment && text(R.id.tv_title).isNotEmpty() }
        assertEquals("movie-harbor", details.contentId)
        assertEquals("The Quiet Harbor", text(R.id.tv_title))
        assertEquals("2021", text(R.id.tv_year))
        assertEquals("Some storms pass slowly.", text(R.id.tv_overview))
        assertTrue(text(R.id.description_text).startsWith("A retired lighthouse keeper"))
        assertEquals("PG", text(R.id.tv_meturity))
        assertEquals("English", text(R.id.value_language))
        assertEquals("Ada Marlow, Tomas Vey", text(R.id.cast_value_tv))
        assertEquals("sea, lighthouse", text(R.id.keywords_value_tv))
        // This counts adapter items rather than attached children, so cast entries off screen also
        // count. It gives two, matching the two names in cast_value_tv.
        assertEquals(2, view<RecyclerView>(R.id.rv_cast).adapter!!.itemCount)
        assertTrue(shown(R.id.btn_play_now))
        assertTrue(!shown(R.id.btn_subscribe_to_watch))
    }

    @Test
    fun seriesSeasonSwitchLoadsThatSeasonsEpisodesWithTheirLocks() {
        // This account holds no subscription here, so every episode shows a lock and the subscribe
        // button is visible.
        start("user@example.com")
        openDetails("series-workshop", "series")
        waitUntil { episodes().adapter?.itemCount == 3 }
        assertEquals("Season 1", text(R.id.tv_season_name))
        assertEquals(listOf("Open Sign", "Loose Wires", "Spare Parts"), episodeTitles())
        assertEquals(listOf(true, true, true), locks())
        assertTrue(shown(R.id.btn_subscribe_to_watch))

        // Opens the season picker, which shows as an AlertDialog once the looper has run.
        view<View>(R.id.rl_season_dropdown_view).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val seasons = dialog.findViewById<RecyclerView>(R.id.recycler_view_seasons)!!.laidOut()
        assertEquals(2, seasons.adapter!!.itemCount)
        (0 until seasons.childCount).map { seasons.getChildAt(it) as TextView }.first { it.text == "Season 2" }.performClick()
        waitUntil { episodes().adapter?.itemCount == 2 }
        // Choosing a season closes the picker before the new episodes show.
        assertTrue(!dialog.isShowing)
        assertEquals("Season 2", text(R.id.tv_season_name))
        // currentSeason is a companion field, so the choice outlives this fragment. That is why
        // start resets it.
        assertEquals("season-workshop-2", ContentDetailsFragment.currentSeason!!.id)
        assertEquals(listOf("New Lease", "Last Repair"), episodeTitles())
        assertEquals(listOf(true, true), locks())

        // A locked episode goes to the subscription screen, not the player.
        episodes().getChildAt(0).findViewById<View>(R.id.cover)!!.performClick()
        waitUntil { destination() == R.id.subscriptionsAndPaymentFragment }
        // Null means no activity was queued, so the locked tap did not launch the player.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun subscribedAccountPlaysTheFirstEpisodeOrATappedOne() {
        // The plan is added before logging in and opening details, so the content fetched for this
        // account already comes back unlocked.
        Backend.server!!.subscribe("member@example.com", "grp-basic", "plan-basic-monthly")
        start("member@example.com")
        openDetails("series-workshop", "series")
        waitUntil { episodes().adapter?.itemCount == 3 }
        assertEquals(listOf(false, false, false), locks())
        assertTrue(shown(R.id.btn_play_now))
        view<View>(R.id.btn_play_now).performClick()
        // Play now with no episode tapped starts the first episode of the season shown, here
        // ep-workshop-1-1.
        assertEquals("ep-workshop-1-1", startedPlayer().episodeId)
        // The tap is on the second row. The first launch was already taken off the queue above, so
        // startedPlayer returns this one.
        episodes().getChildAt(1).findViewById<View>(R.id.cover)!!.performClick()
        val bundle = startedPlayer()
        assertEquals("series-workshop", bundle.contentId)
        assertEquals("ep-workshop-1-2", bundle.episodeId)
        assertEquals("Loose Wires", bundle.episodeTitle)
        assertEquals("season-workshop-1", bundle.seasonId)
        // endsWith keeps the check independent of the host part of the stream link.
        assertTrue(bundle.streamLink.endsWith("media/ep-workshop-1-2/index.m3u8"))
    }

    @Test
    fun playOnAFreeMovieStartsThePlayerWithItsBundle() {
        start("user@example.com")
        openDetails("movie-harbor", "movie")
        view<View>(R.id.btn_play_now).performClick()
        val bundle = startedPlayer()
        assertEquals("movie-harbor", bundle.contentId)
        // For a movie the media id is the content id itself.
        assertEquals("movie-harbor", bundle.mediaId)
        assertEquals("The Quiet Harbor", bundle.contentTitle)
        assertEquals("movie", bundle.contentType)
        // The bundle records the details screen as the place playback was started from.
        assertEquals("CONTENT_DETAILS", bundle.fromFragment)
        assertEquals("", bundle.seasonId)
        assertTrue(bundle.streamLink.endsWith("media/movie-harbor/index.m3u8"))
    }

    @Test
    fun lockedMovieOffersTheSubscriptionsAndNoPlayer() {
        start("user@example.com")
        openDetails("movie-signal", "movie")
        assertTrue(shown(R.id.btn_subscribe_to_watch))
        assertTrue(!shown(R.id.btn_play_now))
        view<View>(R.id.btn_subscribe_to_watch).performClick()
        waitUntil { destination() == R.id.subscriptionsAndPaymentFragment }
        // The subscription groups travel as one string argument. contains checks both group ids
        // without depending on that string's format.
        val groups = host.navController.currentBackStackEntry!!.arguments!!.getString("BUNDLE_KEY_CONTENT_SUBSCRIPTIONS")!!
        assertTrue(groups.contains("grp-basic") && groups.contains("grp-premium"))
        // Before navigating away, the details screen leaves the opened content in
        // AppGlobals.contentDetailsCache.
        assertEquals("movie-signal", AppGlobals.contentDetailsCache!!.contentId)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun guestOnALockedMovieIsSentToLogIn() {
        // With no email there is no login, so the details screen treats the user as a guest.
        start(null)
        openDetails("movie-signal", "movie")
        assertTrue(shown(R.id.btn_subscribe_to_watch))
        view<View>(R.id.btn_subscribe_to_watch).performClick()
        waitUntil { destination() == R.id.onboardingFragment }
        // The details screen stays on the back stack under onboarding, so going back returns to
        // the movie.
        assertEquals(R.id.contentDetailsFragment, host.navController.previousBackStackEntry!!.destination.id)
        assertEquals("movie-signal", AppGlobals.contentDetailsCache!!.contentId)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
