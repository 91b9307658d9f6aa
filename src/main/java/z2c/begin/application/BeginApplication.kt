/*
 * Sets up the app's analytics and marketing SDKs once per process in onCreate, and keeps the
 * resulting clients in static fields that other code reads without a Context. The steps run in a
 * fixed order. First a Mixpanel client is found in or added to a shared per-token, per-Context
 * cache. Then Firebase is set up, followed by Facebook setup with two Tracker flags, app
 * activation and an access-token check. TikTok comes next, and WebEngage with its activity
 * callbacks comes last. instance is assigned before any SDK call, and analytics is assigned only
 * at the end of onCreate.
 */
package z2c.begin.application

import analytics.AnalyticsDispatcher
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.facebook.appevents.AccessTokenAppIdPair
import com.google.firebase.analytics.FirebaseAnalytics
import com.tiktok.TikTokBusinessSdk
import com.webengage.sdk.android.Analytics
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import androidx.core.content.ContextCompat
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.mixpanel.android.util.MPLog
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import sdk.Tracker
import com.facebook.appevents.internal.ActivityLifecycleTracker
import tracking.MixpanelApi
import settings.JsonSetParser
import com.facebook.internal.Validate
import z2c.begin.R
import java.util.Date
import java.util.HashMap

class BeginApplication : Application() {

    companion object {
        /**
         * Null until onCreate runs; appContext() asserts it is non-null, so calling appContext()
         * earlier, for example from the init block, throws.
         */
        var instance: BeginApplication? = null

        var initTime: Long = 0

        /** The application Context, for code that has none of its own. */
        @JvmStatic
        fun appContext(): Context = instance!!.applicationContext

        /**
         * lateinit, so reading it before onCreate reaches the WebEngage setup throws
         * UninitializedPropertyAccessException.
         */
        lateinit var analytics: Analytics
    }

    init {
        Log.d("BeginApplication", "init: BeginApplication")
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("BeginApplication", "onCreate: ")
        instance = this

        // 初始化 Mixpanel 实例（每个 token 与 Context 只创建一次）
        val token = "YOUR_MIXPANEL_TOKEN"
        val instances = MixpanelApi.instances
        // The whole lookup holds the lock on the shared instances map, so two callers with the
        // same token and Context cannot both build a client; the block's value is the cached
        // client, the newly built one, or null.
        val mixpanelApi: MixpanelApi? = synchronized(instances) {
            val appContext = applicationContext
            // Referral preferences are loaded once and then shared by every client created
            // afterwards.
            if (MixpanelApi.referrerPrefs == null) {
                MixpanelApi.referrerPrefs = MixpanelApi.prefsLoader.load(
                    this,
                    "com.mixpanel.android.mpmetrics.ReferralInfo",
                    null
                )
            }
            // Two-level cache from token to a map keyed by Context; a second pass with the same
            // token and applicationContext finds the client here and skips creation.
            var contextInstances = instances[token]
            if (contextInstances == null) {
                contextInstances = HashMap()
                instances[token] = contextInstances
            }
            var api = contextInstances[appContext]
            if (api == null) {
                val packageManager: PackageManager? = appContext.packageManager
                val packageName: String? = appContext.packageName
                if (packageManager != null && packageName != null) {
                    // Without the INTERNET permission no client is created or cached, so api stays
                    // null.
                    if (packageManager.checkPermission("android.permission.INTERNET", packageName) != PackageManager.PERMISSION_GRANTED) {
                        MPLog.w(
                            "MixpanelAPI.ConfigurationChecker",
                            "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!"
                        )
                        // The manifest hint is logged only when the library's log level lets INFO
                        // messages through.
                        if (MPLog.getLevel() <= Log.INFO) {
                            Log.i(
                                "MixpanelAPI.ConfigurationChecker",
                                "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />"
                            )
                        }
                    } else {
                        api = MixpanelApi(appContext, MixpanelApi.referrerPrefs, token)
                        // The new client is registered and cached only on this path, so later
                        // lookups return this same object.
                        MixpanelApi.register(this, api)
                        contextInstances[appContext] = api
                    }
                } else {
                    MPLog.w(
                        "MixpanelAPI.ConfigurationChecker",
                        "Can't check configuration when using a Context with null packageManager or packageName"
                    )
                }
            }
            // prepare runs on every pass, whether the client was found, created or not created.
            MixpanelApi.prepare(this)
            api
        }
        AnalyticsDispatcher.mixpanelAPI = mixpanelApi!!
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AnalyticsDispatcher.firebaseAnalytics = firebaseAnalytics

        // 初始化 Facebook SDK
        Log.d(AnalyticsDispatcher::class.java.simpleName, "initFacebook()")
        val facebookAppId = getString(R.string.facebook_app_id)
        // An empty facebook_app_id string resource is rejected here, before the id is handed to
        // the SDK.
        Validate.notEmpty(facebookAppId, "applicationId")
        FacebookSdk.setApplicationId(facebookAppId)
        // On a device the SDK's FacebookInitProvider (from its manifest, merged by the Android build) has already
        // done this, and this call returns at once; this build merges no manifests.
        FacebookSdk.sdkInitialize(this)

        // 开启自动初始化
        if (!CrashShieldHandler.isObjectCrashing(Tracker::class.java)) {
            // Once Tracker is marked as crashing, the block is skipped; any Throwable raised
            // inside goes to CrashShieldHandler instead of escaping onCreate.
            try {
                // The auto-init flag is set true and stamped with the current time. If Tracker is
                // already initialized, the flag is stored directly; otherwise initializeIfNeeded
                // is called.
                val autoInit = Tracker.autoInitFlag
                autoInit.value = true
                autoInit.lastUpdated = System.currentTimeMillis()
                if (Tracker.initialized.get()) {
                    Tracker.storeFlag(autoInit)
                } else {
                    Tracker.initializeIfNeeded()
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, Tracker::class.java)
            }
        }

        // The cast throws ClassCastException if the SDK's stored context is not an Application.
        val application = FacebookSdk.getApplicationContext() as Application
        ActivityLifecycleTracker.startTracking(application, FacebookSdk.getApplicationId())

        // 开启自动记录事件
        if (!CrashShieldHandler.isObjectCrashing(Tracker::class.java)) {
            // Same pattern as the auto-init block, applied to the auto-log flag after activity
            // tracking has started.
            try {
                val autoLog = Tracker.autoLogFlag
                autoLog.value = true
                autoLog.lastUpdated = System.currentTimeMillis()
                if (Tracker.initialized.get()) {
                    Tracker.storeFlag(autoLog)
                } else {
                    Tracker.initializeIfNeeded()
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, Tracker::class.java)
            }
        }

        // Activation comes before the AccessTokenAppIdPair is built. The first AppEventsLogger is made only after it.
        AppEventsLogger.activateApp(this, null)
        // 只做检查，结果不使用
        JsonSetParser.getActivityName(this)
        // Throws if the Facebook SDK is not initialized at this point.
        Validate.sdkInitialized()


        // ++++++++++++++++处理过期token++++++++++++++++++++
        val cachedToken: AccessToken? = AccessToken.getCurrentAccessToken()
        // A missing token, or one whose expiry is before now, takes the first branch and pairs no
        // token with the id from JsonSetParser. A live token is paired with its token string and
        // the SDK's application id.
        if (cachedToken == null || Date().after(cachedToken.expires)) {
            val appId = JsonSetParser.resolveApplicationId(FacebookSdk.getApplicationContext())
            AccessTokenAppIdPair(null as String?, appId)
        } else {
            val appId = FacebookSdk.getApplicationId()
            val accessToken = cachedToken.token
            AccessTokenAppIdPair(accessToken, appId)
        }

        // ++++++++++++++++处理过期token完毕++++++++++++++
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())

        /**
         * __ Init TikTok SDK BEGIN __
         */
        val ttConfig = TikTokBusinessSdk.TTConfig(this)
            .setAppId("z2c.begin")
            .setTTAppId("YOUR_TIKTOK_APP_ID")
        // startTrack is called only after initializeSdk has received the config.
        TikTokBusinessSdk.initializeSdk(ttConfig)
        TikTokBusinessSdk.startTrack()
        /**
         * __ Init TikTok SDK END __
         */
        val context = applicationContext
        // The push icon and accent color come from app resources, and the color is resolved
        // against applicationContext.
        val webEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey("YOUR_WEBENGAGE_LICENSE_CODE")
            .setPushSmallIcon(R.drawable.appicon)
            .setPushAccentColor(
                ContextCompat.getColor(context, R.color.teal_200)
            )
            .build()
        WebEngage.engage(context, webEngageConfig)
        // The analytics handle is fetched only after engage has been called with this config.
        val analytics = WebEngage.get().analytics()
        Companion.analytics = analytics
        // The callbacks are built with the same config that was passed to engage.
        this.registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(
                this,
                webEngageConfig
            )
        )

    }
}
