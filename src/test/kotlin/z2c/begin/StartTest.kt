/*
 * Checks how MainActivity starts up: a fresh launch lands on onboarding, and a device registration
 * that failed is tried again on the next launch. It also checks that the registration request
 * serialises its attributes with the platform key. Backend starts before each test, so the second
 * launch in the retry test has a server that answers.
 */
package z2c.begin

import account.api.MainDataSource
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.main.MainViewModel
import app.main.ViewModelFactory
import app.network.ApiClients
import app.network.ApiService
import app.state.PrefsStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import z2c.begin.authentication.onboarding.OnboardingFragment
import z2c.begin.main.MainActivity
import z2c.begin.network.models.AddCustomerDeviceRequestModel
import z2c.begin.network.models.DeviceAttributes
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun backend() { Backend.start() }

    @Test
    fun newUserSeesOnboarding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs pending main-thread work, so navigation to the start destination has happened
        // before the fragment is read.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = host.childFragmentManager.primaryNavigationFragment
        assertTrue(screen is OnboardingFragment)
        val texts = mutableListOf<String>()
        // Walks the view tree recursively and collects the text of every visible, non-empty
        // TextView.
        fun collect(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(screen!!.requireView())
        // The collected texts are only printed and not asserted.
        println("First screen: " + screen.javaClass.simpleName + " " + texts)
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun deviceRegistrationIsTriedAgainAfterAFailedCall() {
        // Cleared so PREF_DEVICE_REGISTERED starts false for this test.
        PrefsStore.getEditor().clear().commit()
        // A start whose registration call fails: nothing listens on that port.
        val port = ServerSocket(0).use { it.localPort }
        val down = MainDataSource(ApiClients.createRetrofit("http://127.0.0.1:$port/api/v1/").create(ApiService::class.java))
        val first = Robolectric.buildActivity(MainActivity::class.java)
        // The ViewModel is created with the unreachable data source before setup. During create
        // the activity then gets this instance from its ViewModelStore instead of building one.
        ViewModelProvider(first.get(), ViewModelFactory(down))[MainViewModel::class.java]
        first.setup()
        waitUntil { ShadowLog.getLogsForTag("MainDataSource").any { it.msg.startsWith("registerDevice: exception") } }
        assertFalse(PrefsStore.getPreferences().getBoolean("PREF_DEVICE_REGISTERED", false))
        // The next start registers the device with the server that answers.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { PrefsStore.getPreferences().getBoolean("PREF_DEVICE_REGISTERED", false) }
    }

    @Test
    fun deviceAttributesSendThePlatformUnderItsOwnKey() {
        // Only the FCM token is given, yet platform appears in the output, so DeviceAttributes
        // supplies that value itself.
        val json = Gson().toJsonTree(AddCustomerDeviceRequestModel("acc-1", "udid-1", DeviceAttributes(deviceFCMToken = "fcm-1"))).asJsonObject
        assertEquals("acc-1", json["accountID"].asString)
        // The exact JSON string is compared, so the key order also matters: platform comes before
        // deviceFCMToken.
        assertEquals("{\"platform\":\"android\",\"deviceFCMToken\":\"fcm-1\"}", json["attributes"].toString())
    }
}
