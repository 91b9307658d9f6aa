/*
 * Holds the auth screens' state as shared flows and runs each request in viewModelScope, so
 * pending work is cancelled when the view model is cleared. A request method launches a coroutine,
 * and the result is handed to a flow that the UI collects. Several methods are aliases that
 * forward to one implementation. One resend countdown job lives in timerJob. The companion's
 * identifyUserEverywhere passes a signed-in email to the analytics SDKs it calls, then clears the
 * stored install referrer.
 */
package app.auth

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import account.api.AuthService
import analytics.AnalyticsDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.PrefsStore
import app.player.util.PlayerUtils.toErrorInfo
import z2c.begin.network.models.ResponseBaseModel
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.tiktok.TikTokBusinessSdk
import com.webengage.sdk.android.Channel
import com.webengage.sdk.android.WebEngage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONObject

class AuthViewModel(val dataSource: AuthService) : ViewModel() {

    /**
     * The running resend countdown, or null before the first start; it is replaced on each restart
     * so only one countdown emits at a time.
     */
    var timerJob: Job? = null

    /**
     * These flows have no replay and no buffer, so emit waits for the current collectors. A value
     * emitted while nothing is collecting is dropped, which means the UI must already be
     * collecting when a request starts.
     */
    val loginResults = MutableSharedFlow<LoginResult>()
    val otpResults = MutableSharedFlow<OtpResult>()
    val registerResults = MutableSharedFlow<RegisterResult>()
    val errorEvents = MutableSharedFlow<String>()
    /**
     * replay = 1 keeps the latest countdown value, so a screen that starts collecting
     * mid-countdown gets the current seconds left at once; sharedEventCollector is the read-only
     * view to hand out.
     */
    val sharedEvents = MutableSharedFlow<Int>(replay = 1)
    val sharedEventCollector: Flow<Int> = sharedEvents.asSharedFlow()
    val resetEvents = MutableSharedFlow<ResetResult>()
    val otpRequestEvents = MutableSharedFlow<OtpRequestResult>()
    val profileEvents = MutableSharedFlow<ProfileMessageStatus>()

    fun loginWithPassword(username: String, password: String, code: String) {
        viewModelScope.launch(
            block = loginWithPasswordBlock(this, username, password, code)
        )
    }

    fun submitOtp(username: String, otpId: String) {
        viewModelScope.launch(
            block = submitOtpBlock(this, username, otpId)
        )
    }

    /** auth/login; the answer goes to loginResults. */
    fun login(email: String, password: String) {
        viewModelScope.launch(block = LoginCoroutine(this, email, password))
    }

    /** auth/register; the answer (the code was sent) goes to registerResults. */
    fun register(email: String, password: String) {
        viewModelScope.launch { registerResults.emit(dataSource.register(email, password)) }
    }

    /** auth/forgot; the answer (the code was sent) goes to otpRequestEvents. */
    fun forgotPassword(email: String) {
        viewModelScope.launch(block = SendUsernameCoroutine(this, email))
    }

    fun sendForgotPasswordOtp(email: String) = forgotPassword(email)

    /** auth/verify; the answer (the tokens) goes to otpResults. */
    fun confirmOtp(code: String, email: String) {
        viewModelScope.launch(block = VerifyOtpUseCase(this, email, code))
    }

    /** auth/resend-otp; the answer (a new code was sent) goes to resetEvents. */
    fun sendOtp(email: String, otpId: String) = submitOtp(email, otpId)

    /** The one resend countdown: emits the seconds left to sharedEvents, down to 0. */
    fun startResendTimer(seconds: Int) {
        // Cancelling first keeps two countdowns from interleaving their values in sharedEvents.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Example: seconds = 3 emits 3, 2, 1, 0 about one second apart and ends after about 3
            // s; a negative value gives an empty range and emits nothing.
            for (left in seconds downTo 0) {
                sharedEvents.emit(left)
                // There is no wait after 0, so the job ends as soon as the final value is sent.
                if (left > 0) delay(1000)
            }
        }
    }

    /**
     * Both aliases forward to startResendTimer, so calling either one cancels any countdown
     * already running.
     */
    fun startResendCountdown(seconds: Int) = startResendTimer(seconds)

    fun resumeActiveCountdown(seconds: Int) = startResendTimer(seconds)

    /** POST auth/verify-device with the TV's code (Me, log in on TV): the server's answer goes to errorEvents. */
    fun verifyCode(code: String) {
        viewModelScope.launch {
            // A thrown exception becomes a failure Result, so both outcomes reach the single emit
            // below instead of ending the coroutine.
            val result = try { dataSource.fetchTvDetails(code) } catch (e: Exception) { Result.failure(e) }
            // Success and failure both go to errorEvents: a success value is read as a
            // ResponseBaseModel and its message is sent, while a failure is mapped through
            // toErrorInfo().
            errorEvents.emit(result.fold({ (it as ResponseBaseModel<*>).message }, { it.toErrorInfo().message }))
        }
    }

    companion object {
        @JvmStatic
        fun identifyUserEverywhere(email: String) {
            Log.d(
                AnalyticsDispatcher::class.java.simpleName, "setUserInAllAnalyticsSDKs() : " + email + " "
            )
            Log.d("user_login", email)

            val mixpanel = AnalyticsDispatcher.mixpanelAPI
            mixpanel.identify(email, true)
            mixpanel.people.set("\$email", email)
            mixpanel.people.identify(email)

            val mFirebaseAnalytics = AnalyticsDispatcher.firebaseAnalytics
            mFirebaseAnalytics.setUserId(email)

            // WebEngage calls are wrapped so that an exception there is only logged, and the
            // TikTok, AppsFlyer and referrer steps still run.
            try {
                val webEngageUser: com.webengage.sdk.android.User = WebEngage.get().user()
                webEngageUser.login(email)
                webEngageUser.setAttribute("we_email", email)
                webEngageUser.setOptIn(Channel.PUSH, true)
                webEngageUser.setEmail(email)
            } catch (e: Exception) {
                Log.d("Exception", e.toString())
            }

            TikTokBusinessSdk.identify("externalId", email, "", email)

            AppsFlyerLib.getInstance().setCustomerUserId(email)

            val payload = JSONObject()
            // If formatting throws, Event_time is sent as an empty string rather than dropping the
            // event.
            val timeStamp = try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()) } catch (e: Exception) { "" }
            payload.put("Event_time", timeStamp)
            payload.put("UTM", email)
            payload.put("Device", "Android")
            // The referrer is read here, before clearReferralDetails at the end, so
            // session_started still carries it.
            payload.put("Referral URL", PrefsStore.getReferralInstallReferrer())
            AnalyticsDispatcher.trackEvent("session_started", payload)


            val url = PrefsStore.getReferralInstallReferrer()
            val clickTime = PrefsStore.getReferralClickTimestamp()
            val beginTime = PrefsStore.getReferralInstallBeginTimestamp()

            Log.d(
                    AnalyticsDispatcher::class.java.simpleName,
                    "fireUTMAnalyticsEvent: url=" + url + " - clicktime=" + clickTime + " - installtime=" + beginTime
            )

            try {
                val params = LinkedHashMap<String, String>()
                // Splits a query-style referrer into pairs, keeping only entries with exactly one
                // '='; a repeated key keeps its last value. Example:
                // utm_source=a&utm_medium=b&x=y=z gives source a and medium b, while x=y=z splits
                // into three parts and is skipped.
                for (entry in url.split("&")) {
                    val keyValuePair = entry.split("=")
                    if (keyValuePair.size == 2) {
                        Log.d(
                                AnalyticsDispatcher::class.java.simpleName,
                                "fireUTMAnalyticsEvent: pair : " + keyValuePair[0] + "=" + keyValuePair[1]
                        )
                        params[keyValuePair[0]] = keyValuePair[1]
                    }
                }
                // A missing UTM key becomes an empty string, so the three Mixpanel properties
                // below are still set.
                val utmSource = params["utm_source"] ?: ""
                val utmMedium = params["utm_medium"] ?: ""
                val utmCampaign = params["utm_campaign"] ?: ""
                Log.d(
                        AnalyticsDispatcher::class.java.simpleName,
                        "fireUTMAnalyticsEvent: utmSource=" + utmSource + " - utmMedium=" + utmMedium + " - utmCampaign=" + utmCampaign
                )

                mixpanel.people.set("utm_source", utmSource)
                mixpanel.people.set("utm_medium", utmMedium)
                mixpanel.people.set("utm_campaign", utmCampaign)
                mixpanel.people.set("referrer_click_time", clickTime)
                mixpanel.people.set("referrer_install_time", beginTime)
            } catch (e: NullPointerException) {
                Log.e("Install Referrer NullPointerException", e.toString())
            } catch (e: IndexOutOfBoundsException) {
                Log.e("Install Referrer IndexOutOfBoundsException", e.toString())
            }

            PrefsStore.clearReferralDetails()
        }
    }

}
