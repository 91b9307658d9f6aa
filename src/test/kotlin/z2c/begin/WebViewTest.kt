/*
 * Drives the generic web view destination inside MainActivity's nav host under Robolectric,
 * covering two cases: a missing URL argument, and the page history surviving a trip to another
 * screen and back. The activity is built lazily once per test instance, after Backend.start(). The
 * main looper is idled after every navigation, so fragment transactions and toasts have finished
 * before anything is asserted.
 */
package z2c.begin

import android.os.Bundle
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import z2c.begin.main.MainActivity

/** Help web page: an empty URL toasts and goes back. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    /**
     * Lazy, so Backend.start() runs before the activity exists and only when a test first reads
     * activity or host; JUnit makes a new instance per test, so each test gets its own activity.
     */
    private val activity by lazy {
        Backend.start()
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { ShadowLooper.idleMainLooper() }
    }
    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    @Test
    fun webViewWithoutUrlToastsAndGoesBack() {
        // An empty Bundle carries neither the URL key nor the title key, which is exactly the case
        // this test covers.
        host.navController.navigate(R.id.genericWebviewFragment, Bundle())
        ShadowLooper.idleMainLooper()
        // The expected text comes from the literal resource id, so a change to that id breaks this
        // comparison.
        assertEquals(activity.getString(2132017778), ShadowToast.getTextOfLatestToast())
        // Read after idling, so the pop back to the onboarding destination has already been
        // applied.
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun webViewKeepsItsPageWhenComingBack() {
        // Looked up afresh on every call because returning to the destination can give the
        // fragment a new view; the primary navigation fragment is the current destination's
        // fragment.
        fun webView() = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(R.id.web_view)!!
        host.navController.navigate(R.id.genericWebviewFragment, Bundle().apply {
            putString("BUNDLE_KEY_URL", "https://help.example/faq")
            putString("BUNDLE_KEY_TITLE", "Help")
        })
        ShadowLooper.idleMainLooper()
        // The page and a link followed on it, as the web view's history records them (Robolectric's
        // web view records none by itself); then another screen and back.
        shadowOf(webView()).pushEntryToHistory("https://help.example/faq")
        // Two entries are pushed so that there is a page behind the current one, which canGoBack
        // relies on below.
        shadowOf(webView()).pushEntryToHistory("https://help.example/faq/billing")
        host.navController.navigate(R.id.loginFragment)
        ShadowLooper.idleMainLooper()
        host.navController.popBackStack()
        ShadowLooper.idleMainLooper()
        // The web view must still report the last pushed entry after navigating to login and
        // popping back.
        assertEquals("https://help.example/faq/billing", webView().url)
        assertTrue(webView().canGoBack())
    }
}
