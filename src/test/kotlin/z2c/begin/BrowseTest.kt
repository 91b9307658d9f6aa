/*
 * Drives MainActivity under Robolectric against the backend server that Backend.start provides
 * before each test, then checks what the home and search screens render from real network replies.
 * The loops of twenty main-looper idles with 50 ms sleeps give background requests about a second
 * to land and their posted UI work time to run. Login tokens live in PrefsStore, and AppGlobals
 * and ObserverHolder hold caches that persist across tests, so several tests clear or overwrite
 * them first. The last test binds a MixedContentAdapter directly, with no activity.
 */
package z2c.begin

import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import account.api.AuthService
import adapter.MixedContentAdapter
import app.state.ObserverHolder
import app.state.ScrollState
import app.ui.adapters.ColorViewHolder
import contentdetails.ClickReferenceAdapter
import app.network.ApiClients
import app.state.AppGlobals
import app.state.PrefsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.dashboard.home.search.SearchFragment
import z2c.begin.main.MainActivity
import z2c.begin.network.models.BadgesObject
import z2c.begin.network.models.Contents

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @Before
    fun backend() { Backend.start() }

    /** Logs in through the app's AuthService and stores the tokens as LoginFragment.onLoginSuccess does. */
    private fun logIn() {
        // runBlocking waits for the suspending login. getOrThrow fails the test on an error
        // result, and data!! fails it on a missing body.
        val data = runBlocking { AuthService(ApiClients.getAuthService()).login("user@example.com", "Passw0rd1") }.getOrThrow().data!!
        PrefsStore.setAccessToken(data.accessToken)
        // The refresh token is written by key rather than through a setter. The expired-token test
        // needs it to be there.
        PrefsStore.getEditor().putString("AWS_REFRESH_TOKEN", data.refreshToken).apply()
        PrefsStore.setUserLoggedIn()
    }

    /**
     * Builds a fresh activity, navigates its NavHostFragment to destination and returns the
     * activity together with the fragment now shown.
     */
    private fun open(destination: Int): Pair<MainActivity, androidx.fragment.app.Fragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(destination)
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun homeShowsCategoriesAndLoadsTheSecondPage() {
        logIn()
        val (_, screen) = open(R.id.homeFragment)
        val home = screen as HomeFragment
        val chips = home.requireView().findViewById<RecyclerView>(2131428431)!!
        assertTrue(chips.adapter!!.itemCount >= 2)
        // Records how many pages the first section has loaded before scrolling, so the check below
        // can expect exactly one more.
        val firstPage = AppGlobals.pageContent!!.contentMap[home.pageName]!!
        val loaded = firstPage[0].loadedPages
        val scroll = home.binding.nestedScrollView as NestedScrollView
        // Scrolling by the child's full height reaches the end of the content, which is what
        // triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertEquals(loaded + 1, AppGlobals.pageContent!!.contentMap[home.pageName]!![0].loadedPages)
    }

    @Test
    fun searchGivesSuggestionsThenResults() {
        val (_, screen) = open(R.id.searchFragment)
        val search = screen as SearchFragment
        search.binding.searchEdit.setText("harbor")
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertTrue(search.suggestionAdapter!!.itemCount > 0)
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        assertTrue(search.binding.recyclerView.adapter!!.itemCount > 0)
    }

    /** The titles of the carousel rows home shows (each row is tagged with its title). */
    private fun HomeFragment.rows(): List<String> {
        val container = requireView().findViewById<LinearLayout>(2131428111)!!
        return (0 until container.childCount).mapNotNull { container.getChildAt(it).tag as? String }
    }

    @Test
    fun homeSwitchesTopCategory() {
        logIn()
        val home = open(R.id.homeFragment).second as HomeFragment
        waitUntil { home.rows().contains("Free to Watch") }
        val chips = home.requireView().findViewById<RecyclerView>(2131428431)!!.laidOut()
        val movies = (0 until chips.childCount).map { chips.getChildAt(it) }
            .first { it.findViewById<TextView>(2131428599)!!.text == "Movies" }
        movies.performClick()
        // Choosing Movies replaces the rows with that category's three and sets pageName to it.
        waitUntil { home.rows() == listOf("All Movies", "Drama", "Adventure") }
        assertEquals("Movies", home.pageName)
    }

    @Test
    fun homeRefreshesAnExpiredTokenAndRetries() {
        logIn()
        // A token the server rejects forces the 401 path. Clearing topCategory makes the fresh
        // activity request categories first.
        PrefsStore.setAccessToken("expired")
        // A fresh start (no categories kept from an earlier screen) goes home by itself: its first request, the
        // categories, gets 401; the token is refreshed and home loads.
        AppGlobals.topCategory = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        waitUntil { (host.childFragmentManager.primaryNavigationFragment as? HomeFragment)?.rows()?.isNotEmpty() == true }
        // The stored access token no longer equals the expired one, so a refreshed token was
        // saved.
        assertFalse("expired" == PrefsStore.getPreferences().getString("AWS_ACCESS_TOKEN", ""))
    }

    @Test
    fun homeGenreFilterShowsOneGenreAndClears() {
        logIn()
        val home = open(R.id.homeFragment).second as HomeFragment
        waitUntil { home.rows().contains("Free to Watch") }
        home.requireView().findViewById<View>(2131428012)!!.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val genres = dialog.findViewById<RecyclerView>(R.id.recycler_view_filter)!!.laidOut()
        val names = (0 until genres.childCount).map { (genres.getChildAt(it) as TextView).text.toString() }
        // The genre dialog lists the four genres in this order.
        assertEquals(listOf("Thriller", "Comedy", "Drama", "Adventure"), names)
        (genres.getChildAt(names.indexOf("Comedy")) as TextView).performClick()
        // Only the rows holding comedies: "Free to Watch" (a drama) drops out, "Series" moves up.
        waitUntil { home.rows() == listOf("Popular Now", "New Releases", "Series") }
        // Choosing a genre closes the dialog and shows it as a visible label. Clicking that label
        // clears the filter, brings back the full rows and hides the label.
        assertFalse(dialog.isShowing)
        val selected = home.requireView().findViewById<TextView>(2131428642)!!
        assertEquals("Comedy", selected.text.toString())
        assertEquals(View.VISIBLE, selected.visibility)

        selected.performClick()
        waitUntil { home.rows().contains("Free to Watch") }
        assertEquals(View.GONE, selected.visibility)
    }

    @Test
    fun homeLoadRestoresARowsSavedHorizontalScroll() {
        logIn()
        AppGlobals.pageContent = null  // not cached: the page comes from the backend, and that render restores
        // A saved horizontal offset of 100 for the Popular Now row, under HOME_FRAGMENT, must be
        // applied when that row is rendered from a backend load.
        ObserverHolder.map["HOME_FRAGMENT"] = ScrollState(0, mutableMapOf("Popular Now" to 100))
        val home = open(R.id.homeFragment).second as HomeFragment
        waitUntil { home.rows().contains("Popular Now") }
        val row = home.requireView().findViewById<LinearLayout>(2131428111)!!.findViewWithTag<View>("Popular Now")
        waitUntil { row.findViewById<RecyclerView>(2131428399)!!.computeHorizontalScrollOffset() == 100 }
        // The entry is removed so later tests start with no saved scroll.
        ObserverHolder.map.remove("HOME_FRAGMENT")
    }

    /** One poster row holder bound to a watched title, then reused for one with a malformed badge colour and no progress. */
    @Test
    fun posterRowTakesABadBadgeColourAndHidesStaleProgress() {
        // An empty string is not accepted as a colour.
        assertFalse(ColorViewHolder.isValidColor(""))
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A non-null watched value also sets a length of 600.0. A null leaves both null, so that
        // item has no progress.
        fun item(bgColor: String?, watched: Double?) =
            Contents("movie-harbor", "movie", "The Quiet Harbor", "", null, false, null, BadgesObject("NEW", bgColor, null, null, null), true, watched, watched?.let { 600.0 })
        // The first item has no badge colour and 120 watched. The second has the malformed colour
        // #12345 and nothing watched.
        val adapter = MixedContentAdapter(listOf(item(null, 120.0), item("#12345", null)), context, ClickReferenceAdapter(null, 3), "Popular Now")
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        val bar = holder.itemView.findViewById<ProgressBar>(2131428359)!!
        // Binding one holder twice checks that the second bind hides the progress bar the first
        // showed, and that the bad colour does not throw.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, bar.visibility)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, bar.visibility)
    }
}
