package app.auth

import flows.EventFlow
import flows.EventFlowFactory
import adapters.ActivityResultPayload
import coroutines.CoroutineJob
import coroutines.CoroutineUtils
import account.api.AuthService
import analytics.AnalyticsDispatcher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.PrefsStore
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

/**
 * Only the login and OTP calls start work here. Each runs in viewModelScope, which is cancelled
 * when this ViewModel is cleared.
 */
class AuthViewModel(val dataSource: AuthService) : ViewModel() {

    var session: CoroutineJob? = null

    val loginResults: EventFlow<LoginResult> = EventFlowFactory.create()
    val otpResults: EventFlow<OtpResult> = EventFlowFactory.create()
    val registerResults: EventFlow<RegisterResult> = EventFlowFactory.create()
    val errorEvents: EventFlow<String> = EventFlowFactory.create()
    /**
     * This is the only flow created with replay = 1. The others use the factory default.
     */
    val sharedEvents: EventFlow<Any> = EventFlowFactory.create(replay = 1)
    val sharedEventCollector: ActivityResultPayload<Any> = ActivityResultPayload(sharedEvents, 13)
    val resetEvents: EventFlow<ResetResult> = EventFlowFactory.create()
    val otpRequestEvents: EventFlow<OtpRequestResult> = EventFlowFactory.create()
    val profileEvents: EventFlow<ProfileMessageStatus> = EventFlowFactory.create()

    fun loginWithPassword(username: String, password: String, code: String) {
        CoroutineUtils.launch(
            scope = viewModelScope,
            block = loginWithPasswordBlock(this, username, password, code)
        )
    }

    fun submitOtp(username: String, otpId: String) {
        CoroutineUtils.launch(
            scope = viewModelScope,
            block = submitOtpBlock(this, username, otpId)
        )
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

            // WebEngage failures are only logged, so the TikTok, AppsFlyer and Mixpanel steps
            // below still run.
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
            // If formatting fails, the timestamp is an empty string and the event is still sent.
            val timeStamp = try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date()) } catch (e: Exception) { "" }
            payload.put("Event_time", timeStamp)
            payload.put("UTM", email)
            payload.put("Device", "Android")
            payload.put("Referral URL", PrefsStore.getReferralInstallReferrer())
            AnalyticsDispatcher.trackEventOrEmpty(2, "session_started", payload)


            val url = PrefsStore.getReferralInstallReferrer()
            val clickTime = PrefsStore.getReferralClickTimestamp()
            val beginTime = PrefsStore.getReferralInstallBeginTimestamp()

            Log.d(
                    AnalyticsDispatcher::class.java.simpleName,
                    "fireUTMAnalyticsEvent: url=" + url + " - clicktime=" + clickTime + " - installtime=" + beginTime
            )

            try {
                val params = LinkedHashMap<String, String>()
                // The referrer is parsed as a query string: "utm_source=a&utm_medium=b" gives
                // {utm_source=a, utm_medium=b}. Entries without exactly one '=' are skipped, such
                // as "flag" or "x=1=2". With duplicate keys, the later value wins.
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
                // Missing keys become empty strings, so all three UTM properties are always set.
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

            // Runs last, so the referrer values have already been reported or skipped before they
            // are cleared.
            PrefsStore.clearReferralDetails()
        }
    }

}
