/*
 * Holds the event-name lists that AnalyticsDispatcher checks, and converts a JSONObject into the
 * Bundle or map form the SDKs accept. toBundle keeps a single level and turns arrays and nested
 * objects into strings, while toMap recurses into nested objects.
 */
package analytics

import android.os.Bundle
import org.json.JSONArray
import org.json.JSONObject

object EventParams {
    /**
     * For these events, trackEvent adds no profile_name. Matching is exact and case-sensitive, so
     * "T&C_accept" would not match.
     */
    @JvmField
    val noProfileEvents: List<String> = listOf(
                    "session_started",
                    "entry_screen_viewed",
                    "login_button_clicked",
                    "signup_clicked",
                    "signup_next_clicked",
                    "otp_verified",
                    "user_signed_up",
                    "user_signup_failed",
                    "user_login_failed",
                    "user_logged_in",
                    "forgot_password_clicked",
                    "forgot_password_screen_viewed",
                    "forgot_password_otp_verified",
                    "profiles_viewed",
                    "otp_resent_clicked",

                    // terms and condition
                    "t&c_accept",
                    "t&c_decline",
                )

    /**
     * Only these names are also sent to AppsFlyer. user_signed_up and user_logged_in appear in
     * noProfileEvents too.
     */
    @JvmField
    val appsFlyerEvents: List<String> = listOf(
        ("user_signed_up"),
        ("subscription_plan_viewed"),
        ("account_deleted"),
        ("user_logged_in"),
        ("user_logged_out"),
    )

    fun toBundle(jsonObject: JSONObject): Bundle {
        val bundle = Bundle()
        val keys = jsonObject.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            // Values of any type not listed below, such as JSONObject.NULL or Float, fall through
            // the when and are left out of the bundle.
            val value = jsonObject.get(key)

            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                is Double -> bundle.putDouble(key, value)
                is Long -> bundle.putLong(key, value)
                is JSONArray -> {
                    bundle.putString(key, value.toString()) // Storing as string
                }

                is JSONObject -> {
                    bundle.putString(key, value.toString()) // Storing as string
                }
            }
        }

        return bundle
    }

    fun toMap(jsonObject: JSONObject): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val keys = jsonObject.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            // Every value that is not a JSONObject is stored as is, so JSONArray and
            // JSONObject.NULL entries reach the map unchanged.
            val value = jsonObject[key]

            val mapValue = if (value is JSONObject) {
                toMap(value)
            } else {
                value
            }

            map[key] = mapValue
        }

        return map
    }
}
