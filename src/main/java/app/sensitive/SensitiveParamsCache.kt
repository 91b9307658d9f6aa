/*
 * Loads sensitive-parameter settings for the current application ID and splits them into one
 * default set and per-key sets. load() fetches app settings, resets both collections, then reads
 * each JSON object with a "key" string and a "value" array. The key "_MTSDK_Default_" fills
 * defaultParams, and any other key goes into scopedParams.
 */
package app.sensitive

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import settings.AppSettingsManager
import settings.JsonSetParser

object SensitiveParamsCache {

    /**
     * Parameters for the "_MTSDK_Default_" entry; stays empty when no such entry exists.
     */
    var defaultParams: HashSet<String> = HashSet()
    var scopedParams: HashMap<String, HashSet<String>> = HashMap()
    var loaded = false

    fun load() {
        // While CrashShieldHandler reports a crash for this object, loading is skipped and both
        // collections keep their previous contents.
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
                // Both collections are reset only after settings arrive, so a null settings result
                // keeps the old contents.
                defaultParams = HashSet<String>()
                scopedParams = HashMap<String, HashSet<String>>()
                val serverSettings = appSettings.sensitiveParams
                if (serverSettings != null && serverSettings.length() != 0) {
                    for (i in 0 until serverSettings.length()) {
                        val keyValJSON = serverSettings.getJSONObject(i)
                        if (!keyValJSON.has("key") || !keyValJSON.has("value")) {
                            continue
                        }

                        val key = keyValJSON.getString("key")
                        val valuesJSON = keyValJSON.getJSONArray("value")
                        if (key == null || valuesJSON == null) {
                            continue
                        }

                        val values = JsonSetParser.toHashSet(valuesJSON)
                        if (values != null) {
                            // If the default key appears twice, the later set replaces the earlier
                            // one, as does a repeated scoped key.
                            if (key.equals("_MTSDK_Default_")) {
                                defaultParams = values
                            } else {
                                scopedParams[key] = values
                            }
                        }
                    }
                }
            } catch (error: Exception) {
                // An Exception mid-loop ends the load with the entries read so far.
                return
            }
        } catch (error: Throwable) {
            // Non-Exception throwables, and any from the settings query, go to CrashShieldHandler.
            CrashShieldHandler.handleThrowable(error, this)
        }
    }
}
