// Stand-in for the Facebook SDK's FetchedAppSettingsManager under the name the code uses: hands on to the served
// one; the served 16.3.0 settings carry no redacted-key or sensitive-parameter lists, so those stay null.
package settings

import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray

object AppSettingsManager {
    class AppSettings(val redactedKeys: JSONArray?, val sensitiveParams: JSONArray?)

    fun queryAppSettings(applicationId: String, forceRequery: Boolean): AppSettings? =
        FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery)?.let { AppSettings(null, null) }
}
