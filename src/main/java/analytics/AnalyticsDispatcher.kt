/*
 * Sends one analytics event to Mixpanel, an application-level analytics object, TikTok, Firebase
 * and, for listed events, AppsFlyer, and clears user state in those SDKs. Before use, both
 * lateinit fields must be assigned. trackEvent first adds profile_name (unless the event is in
 * EventParams.noProfileEvents) and event_source to the caller's JSONObject. It then hands that
 * same object to each SDK, each call wrapped in its own try so that one failing SDK does not stop
 * the rest.
 */
package analytics

import android.os.Message
import android.util.Log
import app.player.util.PlayerUtils
import app.state.PrefsStore
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.tiktok.TikTokBusinessSdk
import com.webengage.sdk.android.WebEngage
import org.json.JSONObject
import tracking.MixpanelApi
import tracking.TokenPayload
import z2c.begin.application.BeginApplication
import java.util.concurrent.ExecutionException

object AnalyticsDispatcher {

   lateinit var mixpanelAPI : MixpanelApi
   lateinit var firebaseAnalytics : FirebaseAnalytics

   @JvmStatic
   fun trackEventOrEmpty(mask : Int, eventName: String, jsonObject: JSONObject) {
      // When the bit with value 4 is set in mask (for example mask 4 or 5), an empty JSONObject
      // replaces the caller's; mask 3 passes it through. Because userName is null here, trackEvent
      // falls back to PrefsStore.getUserName().
      trackEvent(eventName, if (mask and 4 != 0) JSONObject() else jsonObject, null)
   }

   /**
    * Facilitates dispatching of analytics event to all supported SDKs
    * @param eventName for analytics and tracking
    * */
   @JvmStatic
   @JvmOverloads
   fun trackEvent(
      eventName: String,
      jsonObject: JSONObject = JSONObject(),
      userName : String? = null) {

      // The caller's JSONObject is changed in place, so afterwards it holds profile_name and
      // event_source. An explicit userName wins over the stored name.
      if (eventName !in EventParams.noProfileEvents)
         jsonObject.put("profile_name", PlayerUtils.nullSafeString(userName ?: PrefsStore.getUserName()))

      val shouldLogWithAFSDK = eventName in EventParams.appsFlyerEvents

      /***
       * Binding event source to Android
       */
      jsonObject.put("event_source", "Android")

      /***
       * Mixpanel
       */
      try {
         // The event is skipped while Mixpanel tracking is disabled. Any exception here, including
         // one from an unassigned mixpanelAPI, is only printed.
         if (!mixpanelAPI.isTrackingDisabled())
            mixpanelAPI.track(eventName, jsonObject, false)
      } catch (e: Exception) {
         e.printStackTrace()
      }

      /***
       * WebEngage
       */
      try {
         // Nested JSONObjects become nested maps here, while JSONArray values are passed through
         // unchanged.
         val jsonMap = EventParams.toMap(jsonObject)
         BeginApplication.analytics.track(eventName, jsonMap)
      } catch (e: Exception) {
         e.printStackTrace()
      }

      /***
       * TikTok
       */
      try {
         TikTokBusinessSdk.trackEvent(eventName, jsonObject)
      } catch (e: Exception) {
         e.printStackTrace()
      }

      /***
       * Google FirebaseAnalytics
       */
      try {
         // Firebase receives a Bundle in which arrays and nested objects are turned into strings
         // and unsupported value types are left out.
         val bundle = EventParams.toBundle(jsonObject)
         firebaseAnalytics.logEvent(eventName, bundle)
      } catch (e: Exception) {
         e.printStackTrace()
      }

      /*** For events that should be handled by appsflyer*/
      if (shouldLogWithAFSDK) {
         // This runs only for names in EventParams.appsFlyerEvents. AppsFlyerCallback with kind 1
         // only logs success or failure together with the event name.
         AppsFlyerLib.getInstance().logEvent(
            BeginApplication.appContext(), eventName, EventParams.toMap(jsonObject),
            AppsFlyerCallback(1, eventName)
         )
      }

      Log.d(AnalyticsDispatcher::class.java.simpleName, "\n---------------\nfireAnalyticsEvent:\neventName = $eventName\njsonObject = $jsonObject\n---------------")
   }

   @JvmStatic
   fun resetAnalytics() {
      Log.d(AnalyticsDispatcher::class.java.simpleName, "resetAllAnalyticsSDKs() ")

      val mpPrefs = mixpanelAPI.persistentStore
      // The persistent store stays locked while its preferences are cleared and reloaded, so other
      // code synchronizing on the store never sees it half cleared. A failed or interrupted
      // preferences load is rethrown as a RuntimeException.
      synchronized(mpPrefs) {
         try {
            mpPrefs.prefsFuture.get().edit().clear().apply()
            mpPrefs.clearCache()
            mpPrefs.reload()
         } catch (e: ExecutionException) {
            throw RuntimeException(e.cause)
         } catch (e: InterruptedException) {
            throw RuntimeException(e.cause)
         }
      }

      // hand the token to the Mixpanel message worker (message code 7)
      val messages = mixpanelAPI.messages()
      val payload = TokenPayload(mixpanelAPI.token)
      val message = Message.obtain()
      message.what = 7
      message.obj = payload
      messages.worker.runMessage(message)
      // Mixpanel is identified with the id the reloaded store reports before completeReset runs.
      // After that, each remaining SDK drops its user id or logs out.
      mixpanelAPI.identify(mpPrefs.currentId(), false)
      mixpanelAPI.completeReset()
      firebaseAnalytics.setUserId(null)
      WebEngage.get().user().logout()
      TikTokBusinessSdk.logout()
      AppsFlyerLib.getInstance().setCustomerUserId("")
   }

}
