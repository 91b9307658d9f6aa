package z2c.begin

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import account.api.AuthService
import app.network.ApiClients
import app.state.AppGlobals
import app.state.PrefsStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.dashboard.home.search.SearchFragment
import z2c.begin.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @Before
    fun backend() { Backend.start() }

    /** Logs in through the app's AuthService and stores the tokens as LoginFragment.onLoginSuccess does. */
    private fun logIn() {
        val data = runBlocking { AuthService(ApiClients.getAuthService()).login("user@example.com", "Passw0rd1") }.getOrThrow().data!!
        PrefsStore.setAccessToken(data.accessToken)
        PrefsStore.getEditor().putString("AWS_REFRESH_TOKEN", data.refreshToken).apply()
        PrefsStore.setUserLoggedIn()
    }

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
        val firstPage = AppGlobals.pageContent!!.contentMap[home.pageName]!!
        val loaded = firstPage[0].loadedPages
        val scroll = home.binding.nestedScrollView as NestedScrollView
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
}
