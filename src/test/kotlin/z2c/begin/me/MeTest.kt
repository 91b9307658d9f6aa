/*
 * Runs the Me section's screens through MainActivity, with each test logging in through
 * AuthService over ApiClients, storing the tokens in PrefsStore, reporting the active network as
 * Wi-Fi and then launching the activity. Screens are driven through the nav host by navigating,
 * typing, clicking and tapping list rows. Steps whose outcome depends on an HTTP answer go through
 * waitUntil, while purely local steps idle the main looper once per action. Some tests confirm
 * server-side effects by reading Backend.server's log. Every view helper works on the current
 * primary navigation fragment, so helpers work only after start() has set activity.
 */
package z2c.begin.me

import account.api.AuthService
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClients
import app.state.PrefsStore
import com.chaos.view.PinView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import z2c.begin.Backend
import z2c.begin.laidOut
import z2c.begin.waitUntil
import z2c.begin.R
import z2c.begin.main.MainActivity
import z2c.begin.network.models.ProfileNew
import z2c.begin.network.models.RegisterDeviceRequest
import java.time.Duration

/** The Me section's jobs, through MainActivity and the real screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    /**
     * Set only by start(); any helper that reaches host before start() throws because this is
     * still uninitialised.
     */
    private lateinit var activity: MainActivity

    @Before
    fun backend() {
        Backend.start()
    }

    private val auth get() = AuthService(ApiClients.getAuthService())

    /** POST auth/login through the app's AuthService; the tokens are stored as LoginFragment stores them. */
    private fun logIn(email: String, password: String) {
        // getOrThrow fails the test on a transport error, while a refused login is checked
        // separately with the server's message as the failure text.
        val answer = runBlocking { auth.login(email, password) }.getOrThrow()
        assertTrue(answer.message, answer.success == true)
        PrefsStore.setAccessToken(answer.data!!.accessToken)
        // Written straight through the editor under fixed keys; apply() updates the in-memory
        // preferences at once, so the activity launched next can already read them.
        PrefsStore.getEditor().putString("AWS_REFRESH_TOKEN", answer.data!!.refreshToken).apply()
        PrefsStore.getEditor().putString("PREF_USER_EMAIL", email).apply()
        PrefsStore.setUserLoggedIn()
    }

    /** A new verified account (POST auth/register, then auth/verify with the code the server sent). */
    private fun newAccount(email: String, password: String) {
        runBlocking { auth.register(email, password) }.getOrThrow()
        // Register must come first: the verification code is looked up by email and must exist
        // before verifyUser is called.
        runBlocking { auth.verifyUser(email, Backend.otpFor(email)) }.getOrThrow()
    }

    /**
     * The default credentials must already be a valid account, since tests that use them never
     * call newAccount and logIn asserts success.
     */
    private fun start(email: String = "user@example.com", password: String = "Passw0rd1") {
        logIn(email, password)
        // Select/manage profiles asks only over cellular or Wi-Fi: the test machine's network is Wi-Fi.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The capabilities are set on whichever network is currently active, so a lookup of the
        // active network's capabilities returns Wi-Fi.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances the main looper's clock by two seconds, so work that the launch posts with a
        // delay of up to two seconds has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private val host get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Re-read on every access, so after a navigation the helpers see the new screen rather than
     * the old one.
     */
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    private fun destination() = host.navController.currentDestination?.id
    private fun open(id: Int, args: Bundle? = null) {
        host.navController.navigate(id, args)
        ShadowLooper.idleMainLooper()
    }
    private fun back() {
        // Goes up one level from the current destination, which is what returns each screen to the
        // Me hub in the loops below.
        host.navController.navigateUp()
        ShadowLooper.idleMainLooper()
    }
    private fun <T : View> view(id: Int): T = screen.requireView().findViewById<T>(id)!!
    private fun type(id: Int, text: String) {
        view<EditText>(id).setText(text)
        ShadowLooper.idleMainLooper()
    }
    private fun click(id: Int) {
        view<View>(id).performClick()
        ShadowLooper.idleMainLooper()
    }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * The cast throws if no dialog has been shown or if the latest one is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun clickInDialog(id: Int) {
        dialog().findViewById<View>(id)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    /** The rows of the list [id], laid out so that they can be tapped. */
    private fun rows(id: Int): RecyclerView = view<RecyclerView>(id).laidOut()
    /**
     * Uses the adapter's count, which does not depend on layout; it is 0 while no adapter is set,
     * so waitUntil keeps looping.
     */
    private fun rowCount(id: Int) = view<RecyclerView>(id).adapter?.itemCount ?: 0
    private fun tapRow(id: Int, text: String, childId: Int = 0) {
        val list = rows(id)
        // Matches a row only if one of its TextViews has exactly this text; first throws if no
        // laid-out row within the 4000-pixel height matches.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { row -> row.texts().contains(text) }
        (if (childId == 0) row else row.findViewById<View>(childId)!!).performClick()
        ShadowLooper.idleMainLooper()
    }
    /**
     * Depth-first collection of the text of every TextView below this view; buttons count as
     * TextViews, and other leaf views contribute nothing.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString())
        else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    @Test
    fun meHubListsProfilesOpensItsScreensAndSwitchesProfile() {
        start()
        open(R.id.meFragment)
        // Waits until the profile list holds two rows.
        waitUntil { rowCount(R.id.rv_me_profiles) == 2 }
        assertEquals("Version 2.1.2", view<TextView>(R.id.tv_version).text.toString())
        // Each pair is a button on the hub and the destination that button must open; after each
        // one, the test goes back and waits for the list to refill.
        for ((button, target) in listOf(
            R.id.btnManageProfiles to R.id.manageProfilesFragment, R.id.btn_my_account to R.id.myAccountFragment,
            R.id.btn_login_tv to R.id.silentLoginTvFragment, R.id.btn_subscriptions to R.id.subscriptionsAndPaymentFragment,
            R.id.btn_help to R.id.genericWebviewFragment,
        )) {
            click(button)
            assertEquals(target, destination())
            back()
            waitUntil { destination() == R.id.meFragment && rowCount(R.id.rv_me_profiles) == 2 }
        }
        // The view was made five times over: each profile answer is still handled once.
        ShadowLog.clear()
        click(R.id.btn_my_account)
        back()
        waitUntil { rowCount(R.id.rv_me_profiles) == 2 }
        ShadowLooper.idleMainLooper()
        // Exactly one SUCCESS entry shows that recreating the view five times did not stack extra
        // observers on the profiles answer.
        assertEquals(1, ShadowLog.getLogsForTag("MeFragment").count { it.msg == "viewModel.getCustomerProfilesState: SUCCESS" })
        // The token before selecting a profile; selecting one must replace it.
        val before = PrefsStore.getPreferences().getString("AWS_ACCESS_TOKEN", "")
        tapRow(R.id.rv_me_profiles, "Main")
        waitUntil { destination() == R.id.homeFragment }
        assertFalse(before == PrefsStore.getPreferences().getString("AWS_ACCESS_TOKEN", ""))
        assertEquals("Main", PrefsStore.getUserName())
    }

    @Test
    fun meRestartsTheAppOnAnExpiredToken() {
        start()
        // The token is overwritten after login, so the Me screen's first request carries a token
        // the server rejects.
        PrefsStore.setAccessToken("expired")
        open(R.id.meFragment)
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(2132017747), toast())
    }

    @Test
    fun addTwoProfilesEditOneAndDeleteOnlyWhatMayGo() {
        // A freshly registered account gives a known starting list of two rows, and one of them
        // carries the text of the literal resource id tapped below.
        newAccount("family@example.com", "Passw0rd1")
        start("family@example.com")
        open(R.id.manageProfilesFragment, Bundle().apply {
            // False opens the screen in select mode, the mode these arguments keep when the screen
            // is reached again later.
            putBoolean("BUNDLE_KEY_UI_STATE", false)
            putString("BUNDLE_KEY_FROM_FRAGMENT", "LOGIN_FRAGMENT")
        })
        waitUntil { rowCount(R.id.rvProfiles) == 2 }
        tapRow(R.id.rvProfiles, activity.getString(2132017183))
        assertEquals(R.id.addProfileFragment, destination())
        waitUntil { rowCount(R.id.rv_avatars) > 0 }
        type(R.id.et_profile_name, "Kids")
        click(R.id.btn_save)
        // Saving goes to the server, so the test waits for the dialog to appear.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickInDialog(R.id.btn_add_another)
        // Choosing to add another profile must leave the name field empty for the next one.
        assertEquals("", view<EditText>(R.id.et_profile_name).text.toString())
        type(R.id.et_profile_name, "Guest")
        click(R.id.btn_save)
        // The second save waits for both the dialog and the success toast, because the dialog from
        // the first save is still the latest one until the new one replaces it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && toast() == activity.getString(R.string.profile_created_successfully) }
        clickInDialog(R.id.btn_lets_go)
        // Two starting rows plus the two new profiles make four.
        waitUntil { destination() == R.id.manageProfilesFragment && rowCount(R.id.rvProfiles) == 4 }

        // Manage mode: rename Kids.
        click(R.id.btnManageProfiles)
        tapRow(R.id.rvProfiles, "Kids")
        assertEquals(R.id.addEditProfileFragment, destination())
        assertEquals("Kids", view<EditText>(R.id.et_profile_name).text.toString())
        type(R.id.et_profile_name, "Kids Two")
        click(R.id.btn_save)
        waitUntil { toast() == "Profile updated" && destination() == R.id.manageProfilesFragment }

        // Back in select mode (the arguments' mode): select Guest (the current profile from then on), then come back in manage mode.
        waitUntil { rowCount(R.id.rvProfiles) == 4 }
        // Selecting Guest makes it the current profile, which is why deleting it is refused
        // further down.
        tapRow(R.id.rvProfiles, "Guest")
        waitUntil { destination() == R.id.homeFragment }
        assertEquals("Guest", PrefsStore.getUserName())
        // True opens the screen in manage mode, where tapping a row opens the edit screen.
        open(R.id.manageProfilesFragment, Bundle().apply {
            putBoolean("BUNDLE_KEY_UI_STATE", true)
            putString("BUNDLE_KEY_FROM_FRAGMENT", "ME_FRAGMENT")
        })
        waitUntil { rowCount(R.id.rvProfiles) == 4 }

        // The current profile and the default one stay.
        tapRow(R.id.rvProfiles, "Guest")
        click(R.id.btn_delete)
        // Checked right after the click with no wait, so the refusal is shown without a server
        // round trip.
        assertEquals(activity.getString(R.string.cannot_delete_account), toast())
        back()
        waitUntil { rowCount(R.id.rvProfiles) == 4 }
        // Taps the row whose text is exactly "family".
        tapRow(R.id.rvProfiles, "family")
        click(R.id.btn_delete)
        assertEquals(activity.getString(R.string.cannot_delete_default_profile), toast())
        back()
        waitUntil { rowCount(R.id.rvProfiles) == 4 }

        // Another one goes, and only on OK.
        tapRow(R.id.rvProfiles, "Kids Two")
        click(R.id.btn_delete)
        // Cancelling must keep the edit screen open and delete nothing.
        clickInDialog(R.id.btnCancel)
        assertEquals(R.id.addEditProfileFragment, destination())
        click(R.id.btn_delete)
        clickInDialog(R.id.btnOk)
        waitUntil { toast() == "Profile deleted" && destination() == R.id.manageProfilesFragment }
        // Four rows minus the deleted profile leaves three.
        waitUntil { rowCount(R.id.rvProfiles) == 3 }
    }

    @Test
    fun selectProfilesRefreshesAnExpiredToken() {
        start()
        PrefsStore.setAccessToken("expired")
        // Only the mode is passed, with no origin key.
        open(R.id.manageProfilesFragment, Bundle().apply { putBoolean("BUNDLE_KEY_UI_STATE", false) })
        waitUntil { rowCount(R.id.rvProfiles) >= 2 }
        // The stored token must no longer be "expired", which means a refreshed token was saved
        // before the list loaded.
        assertFalse("expired" == PrefsStore.getPreferences().getString("AWS_ACCESS_TOKEN", ""))
    }

    @Test
    fun changePasswordThenLogInWithTheNewOne() {
        newAccount("pw@example.com", "Secret123")
        start("pw@example.com", "Secret123")
        open(R.id.myAccountFragment)
        assertEquals("pw@example.com", view<EditText>(R.id.et_email).text.toString())
        click(R.id.iv_edit_email)
        assertEquals(R.id.changePasswordFragment, destination())
        type(R.id.et_current_password, "Secret123")
        // Using the current password as the new one must leave Save disabled; only a different,
        // matching pair enables it.
        type(R.id.et_password, "Secret123")
        type(R.id.et_confirm_password, "Secret123")
        assertFalse(view<Button>(R.id.btn_save).isEnabled)
        type(R.id.et_password, "Better456")
        type(R.id.et_confirm_password, "Better456")
        assertTrue(view<Button>(R.id.btn_save).isEnabled)
        click(R.id.btn_save)
        // The toast and the return to the account screen come only after the server answers.
        waitUntil { toast() == "Your password has been changed" && destination() == R.id.myAccountFragment }
        // The old password must now be refused and the new one accepted by the same login call the
        // app uses.
        assertFalse(runBlocking { auth.login("pw@example.com", "Secret123") }.getOrThrow().success == true)
        assertTrue(runBlocking { auth.login("pw@example.com", "Better456") }.getOrThrow().success == true)
    }

    @Test
    fun logOutAfterConfirming() {
        start()
        open(R.id.myAccountFragment)
        click(R.id.btn_logout)
        // Cancelling the dialog must leave the activity running and the user logged in.
        clickInDialog(R.id.btn_cancel)
        assertFalse(activity.isFinishing)
        click(R.id.btn_logout)
        clickInDialog(R.id.btn_logout)
        waitUntil { activity.isFinishing }
        assertEquals("Logged out", toast())
        assertFalse(PrefsStore.isUserLoggedIn())
    }

    @Test
    fun deleteAccountAfterConfirming() {
        newAccount("gone@example.com", "Secret123")
        start("gone@example.com", "Secret123")
        open(R.id.myAccountFragment)
        click(R.id.btn_delete)
        clickInDialog(R.id.btn_delete)
        waitUntil { activity.isFinishing }
        // The deletion is confirmed from the server's log, not from the UI.
        assertTrue(Backend.server!!.log().contains("Account deleted: gone@example.com"))
    }

    @Test
    fun tvSignsInWithItsCode() {
        start()
        // The device is registered directly through the API; the server logs the code it issued.
        runBlocking { ApiClients.getAuthService().registerDevice(RegisterDeviceRequest("tv-1", "TV", "")) }
        // The code is the last space-separated word of the latest matching log line.
        val code = Backend.server!!.log().last { it.startsWith("TV code for device tv-1:") }.substringAfterLast(' ')
        open(R.id.meFragment)
        click(R.id.btn_login_tv)
        // Filling the PinView is enough to submit the code; no button is clicked.
        view<PinView>(R.id.pinView).setText(code)
        waitUntil { toast() == "Your TV is signed in" }
        assertTrue(Backend.server!!.log().contains("TV device tv-1 signed in to user@example.com"))
    }

    @Test
    fun subscribeEndsOnTheUnpaidCheckout() {
        start()
        open(R.id.subscriptionsAndPaymentFragment)
        click(R.id.btn_subscribe)
        assertEquals(R.id.fragment_subscriptions, destination())
        // Two plans are expected in the carousel.
        waitUntil { rowCount(R.id.rv_feature_carousel) == 2 }
        // Taps the rlSubscription view inside the row that shows "Basic".
        tapRow(R.id.rv_feature_carousel, "Basic", R.id.rlSubscription)
        assertEquals(View.VISIBLE, view<View>(R.id.btn_next).visibility)
        click(R.id.btn_next)
        assertEquals(R.id.subscriptionSummaryFragment, destination())
        assertEquals("5 USD", view<TextView>(R.id.tv_price).text.toString())
        // Exactly one payment method is offered.
        assertEquals(1, view<android.widget.LinearLayout>(R.id.ll_payment_methods).childCount)
        click(R.id.btn_next)
        waitUntil { destination() == R.id.bSecurePaymentFragment }
        // The checkout URL reaches the checkout screen through its arguments.
        val checkout = screen.requireArguments().getString("BUNDLE_KEY_CHECKOUT_URL")!!
        assertTrue(checkout, checkout.contains("/checkout/"))
        assertTrue(Backend.server!!.log().any { it.contains("opened for user@example.com: grp-basic/plan-basic-monthly") })
        // No paid line in the log means the flow stops at an unpaid checkout.
        assertFalse(Backend.server!!.log().any { it.contains(" paid: user@example.com") })
    }

    @Test
    fun checkoutScreenWithoutArgumentsOpens() {
        start()
        // Navigates without any arguments; the screen must still create its view.
        open(R.id.bSecurePaymentFragment)
        assertEquals(R.id.bSecurePaymentFragment, destination())
        assertTrue(screen.view != null)
    }

    @Test
    fun syveLinDoneAsksAndGoesBack() {
        start()
        open(R.id.meFragment)
        // Me is opened first so that after finishing, the test can check that the app returns to
        // it.
        open(R.id.syveLinFragment)
        assertEquals(View.VISIBLE, view<View>(R.id.layout_syvelin_info).visibility)
        click(R.id.btn_next)
        assertNotNull(dialog().findViewById<EditText>(R.id.et_feedback))
        // Submitting the feedback dialog closes it and pops back to the Me hub.
        clickInDialog(R.id.btn_submit)
        assertEquals(R.id.meFragment, destination())
    }
}
