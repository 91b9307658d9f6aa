/*
 * Exercises the sign-in flows end to end on MainActivity: the onboarding buttons, password login,
 * the forgot-password code path, forced reset, sign-up with a one-time code and password reset. It
 * also covers push handling, the permission rationale dialog and analytics fan-out. @Before builds
 * a fresh logged-out activity and swaps in a FragmentFactory that falls back to a bare Fragment,
 * and @After clears the preferences again. Small helpers type and click, then idle the main
 * looper, so listeners and posted work have run before the next assertion. Server effects are
 * checked through Backend's request log and the codes it issues.
 */
package z2c.begin

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import analytics.AnalyticsDispatcher
import account.api.AuthService
import app.auth.AuthViewModel
import app.main.PermissionDialogHelper
import app.network.ApiClients
import app.network.ApiService
import app.state.PrefsStore
import com.appsflyer.AppsFlyerLib
import com.chaos.view.PinView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.permissionx.guolindev.PermissionX
import com.tiktok.TikTokBusinessSdk
import com.webengage.sdk.android.WebEngage
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import rationale.PermissionDialog
import server.forceReset
import server.setOtp
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment
import z2c.begin.authentication.login.LoginFragment
import z2c.begin.fcm.MyFirebaseMessagingService
import z2c.begin.main.MainActivity
import java.net.ServerSocket
import java.time.Duration

/** The sign-in jobs, through MainActivity and the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        Backend.start()
        // PrefsStore keeps its preferences across tests: each test starts logged out.
        PrefsStore.getEditor().clear().commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of looper time let start-up work posted with a delay finish before the first
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Destinations of other areas whose screens are not in the build yet open as a blank screen.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Any class that fails to instantiate becomes an empty Fragment, so navigating to it
            // still succeeds. The factory is set after setup, so it affects only fragments created
            // later.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
    }

    /** Logged out again for the tests that follow. */
    @After
    fun logOut() { PrefsStore.getEditor().clear().commit() }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    private fun view(id: Int): View = screen.requireView().findViewById<View>(id)!!
    /**
     * The looper is idled after setText, so text watchers, such as ones that enable a button, have
     * run before the next step.
     */
    private fun type(id: Int, text: String) { (view(id) as EditText).setText(text); ShadowLooper.idleMainLooper() }
    private fun click(id: Int) { view(id).performClick(); ShadowLooper.idleMainLooper() }

    private fun destination() = host.navController.currentDestination?.id

    /**
     * popBackStack on the start destination does nothing, so back() from onboarding stays on it.
     */
    private fun back() { host.navController.popBackStack(); ShadowLooper.idleMainLooper() }

    @Test
    fun onboardingButtonsLeadWhereTheirListenerSays() {
        click(R.id.btn_onboarding_primary)
        assertEquals(R.id.loginFragment, destination())
        back()
        click(R.id.btn_onboarding_secondary)
        assertEquals(R.id.connectFragment, destination())
        back()
        click(R.id.tv_onboarding_link)
        assertEquals(R.id.homeFragment, destination())
        back()
        // After three back steps the stack is back at its start destination.
        assertEquals(R.id.onboardingFragment, destination())
        click(R.id.iv_onboarding_action)
        // The action icon on onboarding finishes the activity instead of navigating.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun logInWrongThenRightPassword() {
        click(R.id.btn_onboarding_primary)
        assertEquals(R.id.loginFragment, destination())
        type(R.id.et_email, "user@example.com")
        type(R.id.et_password, "wrong-pass")
        // The button is already enabled with the wrong password, so the rejection below comes from
        // the server's answer.
        assertTrue(view(R.id.btn_login).isEnabled)
        click(R.id.btn_login)
        waitUntil { ShadowToast.getTextOfLatestToast()?.contains("Invalid") == true }
        assertEquals(R.id.loginFragment, destination())
        // A failed login stores no refresh token.
        assertNull(PrefsStore.getPreferences().getString("AWS_REFRESH_TOKEN", null))
        type(R.id.et_password, "Passw0rd1")
        click(R.id.btn_login)
        waitUntil { destination() == 2131428137 }
        assertEquals(R.id.manageProfilesFragment, destination())
        val prefs = PrefsStore.getPreferences()
        assertTrue(prefs.getString("AWS_REFRESH_TOKEN", "")!!.isNotEmpty())
        // A successful login also stores the email typed into the field.
        assertEquals("user@example.com", prefs.getString("PREF_USER_EMAIL", null))
        assertTrue(PrefsStore.isUserLoggedIn())
    }

    @Test
    fun logInByForgotPasswordCode() {
        // Records the log size first, so only requests made by this test are counted at the end.
        val mark = Backend.server!!.log().size
        click(R.id.btn_onboarding_primary)
        type(R.id.et_email, "user@example.com")
        click(R.id.btn_forgot_password)
        // The resend timer turning visible marks that the screen has reached the code step.
        waitUntil { view(R.id.resend_timer).visibility == View.VISIBLE }
        // Back to the login fields and to the code step again: one entered code is sent once.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, view(R.id.ll_login_fields).visibility)
        click(R.id.btn_forgot_password)
        waitUntil { view(R.id.resend_timer).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(R.id.ll_login_fields).visibility)
        // The resend button comes back when the 60 s countdown ends; it asks for a new code.
        assertEquals(View.INVISIBLE, view(R.id.btn_resend_code).visibility)
        // Sixty-one seconds is just past the 60 s countdown, which lets the resend button
        // reappear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, view(R.id.btn_resend_code).visibility)
        // The toast count is taken before the click, so the wait sees a toast from this resend and
        // not an earlier one.
        val toasts = ShadowToast.shownToastCount()
        click(R.id.btn_resend_code)
        waitUntil { ShadowToast.shownToastCount() > toasts }
        (view(R.id.pin_view) as PinView).setText(Backend.otpFor("user@example.com"))
        ShadowLooper.idleMainLooper()
        waitUntil { destination() == R.id.manageProfilesFragment }
        assertTrue(PrefsStore.isUserLoggedIn())
        // The pause gives any second verify request time to reach the server before the log is
        // counted.
        Thread.sleep(500)
        // Exactly one verify POST appears since the mark, although the code step was entered
        // twice.
        assertEquals(1, Backend.server!!.log().drop(mark).count { it.startsWith("POST /api/v1/auth/verify ") })
    }

    @Test
    fun forcedResetCarriesTheTypedCodeToTheResetStep() {
        // The account is marked for reset before login, and the finally block clears the mark so
        // other tests log in normally.
        Backend.server!!.forceReset("member@example.com", true)
        try {
            click(R.id.btn_onboarding_primary)
            type(R.id.et_email, "member@example.com")
            type(R.id.et_password, "Passw0rd1")
            click(R.id.btn_login)
            // With reset forced, the correct password leads to the code step instead of the
            // profiles screen.
            waitUntil { view(R.id.resend_timer).visibility == View.VISIBLE }
            val code = Backend.otpFor("member@example.com")
            (view(R.id.pin_view) as PinView).setText(code)
            ShadowLooper.idleMainLooper()
            waitUntil { destination() == R.id.forgotPasswordFragment }
            // The code typed on the login screen reaches ForgotPasswordFragment, so it is not
            // asked for again.
            assertEquals(code, (screen as ForgotPasswordFragment).otpInput)
        } finally {
            Backend.server!!.forceReset("member@example.com", false)
        }
    }

    @Test
    fun logInWithTheServerDownIsAFailure() {
        // Binding port 0 yields a free port that is closed at once, so nothing listens there when
        // the login is sent.
        val port = ServerSocket(0).use { it.localPort }
        val down = AuthService(ApiClients.createRetrofit("http://127.0.0.1:$port/api/v1/").create(ApiService::class.java))
        // A refused connection comes back as a failed Result, not a thrown exception.
        assertTrue(runBlocking { down.login("user@example.com", "Passw0rd1") }.isFailure)
    }

    @Test
    fun signUpThroughIssuedOtp() {
        click(R.id.btn_onboarding_secondary)
        assertEquals(R.id.connectFragment, destination())
        type(R.id.et_email, "new@example.com")
        type(R.id.et_password, "Secret123")
        type(R.id.et_confirm_password, "Secret123")
        click(R.id.btn_next)
        // The first Next submits the form and switches the same screen to its code layout.
        waitUntil { view(R.id.layout_otp).visibility == View.VISIBLE }
        // Back from the OTP stage returns to the form on the same screen.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.connectFragment, destination())
        assertEquals(View.VISIBLE, view(R.id.ll_form).visibility)
        assertEquals(View.GONE, view(R.id.layout_otp).visibility)
        click(R.id.btn_next)
        waitUntil { view(R.id.layout_otp).visibility == View.VISIBLE }
        (view(R.id.pin_view) as PinView).setText(Backend.otpFor("new@example.com"))
        ShadowLooper.idleMainLooper()
        // With the PIN filled in, this Next submits the code and completes the sign-up.
        click(R.id.btn_next)
        waitUntil { destination() == R.id.manageProfilesFragment }
    }

    @Test
    fun forgotAndResetPassword() {
        // Opens the forgot-password screen directly with FLOW_STEPS_STATE 1, rather than going
        // through the login screen.
        host.navController.navigate(R.id.forgotPasswordFragment, Bundle().apply { putInt("FLOW_STEPS_STATE", 1) })
        ShadowLooper.idleMainLooper()
        type(R.id.et_email, "user@example.com")
        click(R.id.btn_next)
        waitUntil { view(R.id.layout_otp).visibility == View.VISIBLE }
        // After the 60 s countdown a new code can be asked for; the screen stays on the PIN step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        click(R.id.btn_resend_code)
        // The wait matches the exact toast text of a successful resend.
        waitUntil { ShadowToast.getTextOfLatestToast() == "A new code has been sent" }
        assertEquals(View.VISIBLE, view(R.id.layout_otp).visibility)
        // A code may start with 0 (the stand-in draws none such, so this one is set).
        Backend.server!!.setOtp("user@example.com", "04321")
        (view(R.id.pin_view) as PinView).setText("04321")
        ShadowLooper.idleMainLooper()
        click(R.id.btn_next)
        // There is no wait here: right after the click and the idle, the screen already shows the
        // password step.
        assertEquals(View.VISIBLE, view(R.id.layout_password).visibility)
        // The seeded password again, so the other tests still log in with it.
        type(R.id.et_password, "Passw0rd1")
        type(R.id.et_confirm_password, "Passw0rd1")
        click(R.id.btn_next)
        waitUntil { destination() == R.id.homeFragment }
        // The server log holds one line per completed reset, and this checks the one for this
        // account.
        assertTrue(Backend.server!!.log().any { it == "Password reset: user@example.com" })
    }

    @Test
    fun pushShowsNotificationOpeningMainActivityAndStoresToken() {
        // create runs the service's onCreate, so it can be called directly like a live service.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("k" to "v"), RemoteMessage.Notification("Title", "Body")))
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        // A message with a notification payload posts exactly one notification.
        assertEquals(1, posted.size)
        // savedIntent is the Intent wrapped in the notification's PendingIntent, so the tap target
        // can be checked without firing it.
        val opens = shadowOf(posted[0].contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("HOME_FRAGMENT", opens.getStringExtra("BUNDLE_KEY_REDIRECT_TO"))

        // A WebEngage message goes to WebEngage and shows nothing.
        service.onMessageReceived(RemoteMessage(mapOf("source" to "webengage"), null))
        // The count stays at one, since the message with source webengage posted nothing.
        assertEquals(1, shadowOf(manager).allNotifications.size)

        // A new token is both stored in the preferences and passed on as the WebEngage
        // registration id.
        service.onNewToken("token-1")
        assertEquals("token-1", PrefsStore.getPreferences().getString("PREF_FCM_TOKEN", null))
        assertEquals("token-1", WebEngage.get().registrationId)
    }

    @Test
    fun permissionRationaleDialogOnDenial() {
        // explainReasonBeforeRequest makes the rationale callback run before the system request,
        // which is what shows PermissionDialog here.
        PermissionX.init(activity).permissions(Manifest.permission.POST_NOTIFICATIONS)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, denied -> PermissionDialogHelper(activity).showPermissionDialog(scope, denied) }
            .request { _, _, _ -> }
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.permissionsDialogMessage), dialog.binding.messageText.text.toString())
        assertEquals(activity.getString(R.string.common_grant), dialog.binding.positiveBtn.text.toString())
        assertEquals(activity.getString(R.string.common_cancel), dialog.binding.negativeBtn.text.toString())
        // Only one permission was requested, so the dialog lists a single row.
        assertEquals(1, dialog.binding.permissionsLayout.childCount)
    }

    @Test
    fun analyticsFanOutReachesEachStandIn() {
        // The log is cleared first, so only the lines from this event are matched.
        ShadowLog.clear()
        AnalyticsDispatcher.trackEvent("user_logged_in", JSONObject().put("plan", "gold"))
        val logs = ShadowLog.getLogs().map { it.tag + ": " + it.msg }
        // Each listed tag needs a log line carrying both the event name and the property value
        // gold.
        for (tag in listOf("WebEngage", "TikTokBusinessSdk", "FA", "AppsFlyer")) {
            assertTrue("$tag got the event: $logs", logs.any { it.startsWith("$tag: ") && it.contains("user_logged_in") && it.contains("gold") })
        }

        AuthViewModel.identifyUserEverywhere("user@example.com")
        // getInstance is given the dispatcher's own token, so it returns the same Mixpanel
        // instance the app identified.
        val mixpanel = MixpanelAPI.getInstance(activity, AnalyticsDispatcher.mixpanelAPI.token, true)
        assertEquals("user@example.com", mixpanel.distinctId)
        assertEquals("user@example.com", FirebaseAnalytics.getInstance(activity).userId)
        assertEquals("user@example.com", WebEngage.get().user().email)
        assertEquals("externalId", TikTokBusinessSdk.externalId)
        assertEquals("user@example.com", AppsFlyerLib.getInstance().customerUserId)

        // After the reset, the identity set above is cleared from each analytics library.
        AnalyticsDispatcher.resetAnalytics()
        assertNull(FirebaseAnalytics.getInstance(activity).userId)
        assertNull(WebEngage.get().user().email)
        assertNull(TikTokBusinessSdk.externalId)
        assertEquals("", AppsFlyerLib.getInstance().customerUserId)
        // Mixpanel gets a new distinct id rather than none, so the check is only that it changed.
        assertTrue(mixpanel.distinctId != "user@example.com")
    }
}
