// Mixpanel's MixpanelAPI under the name the app's inlined start code uses; hands on to the served mixpanel-android 7.3.1.
package tracking

import android.content.Context
import android.content.SharedPreferences
import android.os.Message
import android.util.Log
import com.mixpanel.android.mpmetrics.MixpanelAPI
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** [referrerPrefs] is the shared install-referrer store; MixpanelAPI.getInstance loads the same file itself. */
class MixpanelApi(context: Context, referrerPrefs: Future<SharedPreferences>?, val token: String) {

    private val api: MixpanelAPI = MixpanelAPI.getInstance(context, token, true)

    val people: MixpanelAPI.People get() = api.people

    /** The preferences file in which MixpanelAPI keeps this token's identity and super properties. */
    val persistentStore = PersistentStore(api, prefsLoader.load(context, "com.mixpanel.android.mpmetrics.MixpanelAPI_$token", null))

    private val messages = Messages(Worker(token))

    fun isTrackingDisabled(): Boolean = api.hasOptedOutTracking()

    /** The public track is MixpanelAPI's non-automatic form. */
    fun track(eventName: String, properties: JSONObject, isAutomaticEvent: Boolean) = api.track(eventName, properties)

    fun identify(distinctId: String, usePeople: Boolean) = api.identify(distinctId, usePeople)

    fun messages(): Messages = messages

    fun completeReset() = api.flush()

    class PersistentStore(private val api: MixpanelAPI, val prefsFuture: Future<SharedPreferences>) {
        fun clearCache() = api.clearSuperProperties()

        /** MixpanelAPI re-reads its identity from the cleared file only in reset(), which also gives a new anonymous id. */
        fun reload() = api.reset()

        fun currentId(): String = api.distinctId
    }

    class Messages(val worker: Worker)

    class Worker(private val token: String) {
        fun runMessage(message: Message) {
            Log.d("MixpanelAPI.Messages", "message ${message.what} for $token: ${message.obj}")
        }
    }

    class PrefsLoader {
        private val executor = Executors.newSingleThreadExecutor()

        fun load(context: Context, name: String, listener: ((SharedPreferences) -> Unit)?): Future<SharedPreferences> =
            executor.submit<SharedPreferences> {
                val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
                listener?.invoke(prefs)
                prefs
            }
    }

    companion object {
        /** Instances by token, then by Context. */
        val instances: MutableMap<String, MutableMap<Context, MixpanelApi>> = HashMap()

        var referrerPrefs: Future<SharedPreferences>? = null

        val prefsLoader = PrefsLoader()

        fun register(context: Context, api: MixpanelApi) {
            Log.d("MixpanelAPI", "instance for ${api.token} registered in ${context.packageName}")
        }

        fun prepare(context: Context) {
            Log.d("MixpanelAPI", "instances ready in ${context.packageName}: ${instances.keys}")
        }
    }
}

/** Names the token whose queued messages a worker message is about. */
class TokenPayload(val token: String) {
    override fun toString() = token
}
