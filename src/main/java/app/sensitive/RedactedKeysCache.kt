/*
 * Fills a map from each key to a set of values using the redacted-keys list in the app settings
 * fetched for the current application ID. load() fetches the settings and rebuilds the map from
 * JSON objects that hold a "key" string and a "value" array. Callers read the map field directly.
 */
package app.sensitive

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import settings.AppSettingsManager
import settings.JsonSetParser

object RedactedKeysCache {

    /**
     * Replaced, not cleared, on each load that gets settings, so references taken earlier still
     * point to the old map.
     */
    var redactedKeys: HashMap<String, HashSet<String>> = HashMap()
    var loaded = false

    fun load() {
        // While CrashShieldHandler reports a crash for this object, loading is skipped and the previous
        // map stays.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }

        try {
            val includeEvents = FacebookSdk.getApplicationId()
            val appSettings = AppSettingsManager.queryAppSettings(includeEvents, false)
            if (appSettings == null) {
                return
            }

            try {
                // Reset before parsing, so keys the server dropped disappear; a null or empty list
                // leaves the map empty.
                redactedKeys = HashMap<String, HashSet<String>>()
                val serverSettings = appSettings.redactedKeys
                if (serverSettings != null && serverSettings.length() != 0) {
                    for (i in 0 until serverSettings.length()) {
                        val keyValJSON = serverSettings.getJSONObject(i)
                        if (!keyValJSON.has("key") || !keyValJSON.has("value")) {
                            continue
                        }

                        val key = keyValJSON.getString("key")
                        val valuesJSON = keyValJSON.getJSONArray("value")
                        if (key == null) {
                            continue
                        }

                        val values = JsonSetParser.toHashSet(valuesJSON)
                        if (values != null) {
                            // A repeated key keeps the set from its last entry.
                            redactedKeys[key] = values
                        }
                    }
                }
            } catch (error: Exception) {
                return
            }
        } catch (error: Throwable) {
            // Non-Exception throwables, and any from the settings query, go to CrashShieldHandler.
            CrashShieldHandler.handleThrowable(error, this)
        }
    }

}
