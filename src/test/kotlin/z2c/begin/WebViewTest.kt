package z2c.begin

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import z2c.begin.main.MainActivity

/** Help web page: an empty URL toasts and goes back. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    @Test
    fun webViewWithoutUrlToastsAndGoesBack() {
        Backend.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.genericWebviewFragment, Bundle())
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(2132017778), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)
    }
}
