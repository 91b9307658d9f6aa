/*
 * Wipes the app's stored preferences and in-memory page state while keeping the install-referral
 * values, and formats the current time as a string. clearAllCache reads the three referral fields
 * first, clears every key, resets the shared globals, then writes the fields back.
 */
package app.state

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CacheCleaner {

    fun clearAllCache() {
        Log.d(this::class.java.simpleName, "clearAllCacheFromApp: ")
        // get referral data.
        val installReferrer = PrefsStore.getReferralInstallReferrer()
        val clickTimeStamp = PrefsStore.getReferralClickTimestamp()
        val installBeginTimeStamp = PrefsStore.getReferralInstallBeginTimestamp()

        Log.d(PrefsStore::class.java.simpleName, "clearAllCache: ")
        // Clear removes every key, including the referral fields saved above.
        PrefsStore.getEditor().clear().commit()
        PrefsStore.getEditor().clear().apply()

        // In-memory state is reset alongside the stored values.
        AppGlobals.pageContent = null
        AppGlobals.topCategory = null

        Log.d(
            PrefsStore::class.java.simpleName,
            "setReferralDetails(): $installReferrer -- $clickTimeStamp -- $installBeginTimeStamp"
        )
        // restore cached data.
        PrefsStore.setReferralInstallReferrer(installReferrer)
        // Fields that were absent come back as empty strings, since the getters return "" when a
        // key is missing.
        PrefsStore.setReferralInstallBeginTimestamp(installBeginTimeStamp)
        PrefsStore.setReferralClickTimestamp(clickTimeStamp)
    }

    fun formatCurrentTimestamp(): String {
        // ISO form with the zone offset, e.g. "2024-05-01T10:20:30+0500"; if formatting fails, the
        // plain "yyyy-MM-dd HH:mm:ss" form is used, and if that also fails, the result is "".
        return try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            sdf.format(Date())
        } catch (e: Exception) {
            try {
                val fallback = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                fallback.format(Date())
            } catch (e: Exception) {
                ""
            }
        }
    }
}
