package app.main

import account.api.MainDataSource
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MainViewModel(
    val dataSource: MainDataSource
) : ViewModel() {


    companion object {
        // "major.minor.patch" -> major * 10000 + minor * 100 + patch; 0 if it can't be parsed.
        @JvmStatic
        fun parseVersion(versionName: String): Int {
            // Trailing empty parts are dropped, so "1.2." has only two parts and yields 0; parts
            // after the third are ignored.
            val parts = versionName.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
            var versionCode = 0
            if (parts.size >= 3) {
                try {
                    val major = parts[0].toInt() * 10000
                    val minor = parts[1].toInt() * 100
                    val patch = parts[2].toInt()
                    // Example: "2.3.15" gives 20000 + 300 + 15 = 20315.
                    versionCode = major + minor + patch
                } catch (e: NumberFormatException) {
                    Log.e("VersionConversion", "Failed to parse version parts", e)
                }
            }
            return versionCode
        }
    }

    // The main screen's reload (DispatchRunnable 3): the push token is fetched again, saved, and the topic
    // subscription renewed.
    fun reload() {
        viewModelScope.launch { fetchFcmToken(this@MainViewModel) }
    }
}
