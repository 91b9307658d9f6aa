package z2c.begin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import z2c.begin.authentication.onboarding.OnboardingFragment
import z2c.begin.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun backend() { Backend.start() }

    @Test
    fun newUserSeesOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue(screen is OnboardingFragment)
        val texts = mutableListOf<String>()
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(screen!!.requireView())
        println("First screen: " + screen.javaClass.simpleName + " " + texts)
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)
    }
}
