/*
 * Reads and writes the app's settings in the "BEGIN_PREFS" shared preferences through three lazy
 * holders built from PrefsProvider. All setters go through a single editor created on first use,
 * and each setter commits its change with apply. Install-referral fields are kept as strings, and
 * the user profile is stored as JSON and parsed with Gson on each read.
 */
package app.state

import android.content.SharedPreferences
import android.util.Log
import com.android.installreferrer.api.ReferrerDetails
import com.google.gson.Gson
import z2c.begin.network.models.ProfileNew

/**
 * Typed access to the values kept in the app's shared preferences.
 */

object PrefsStore {
    /**
     * Typed as Any because the provider returns Any; getPreferences, getEditor and getUserProfile
     * cast on access.
     */
    val preferencesHolder: Lazy<Any> =
        lazy(PrefsProvider.preferencesProvider)
    /**
     * One editor is shared by every write, so changes queued by different callers go out together
     * at the next apply or commit.
     */
    val editorHolder: Lazy<Any> =
        lazy(PrefsProvider.editorProvider)
    val gsonHolder: Lazy<Any> =
        lazy(PrefsProvider.gsonProvider)

    fun getPlaybackDuration(contentId: String): Float {
        Log.d(this::class.java.simpleName, "getPlaybackDuration: for $contentId")
        // Each content ID has its own key, e.g. "abc" reads PREF_PLAYBACK_FLOAT_abc; the result is
        // 0.0 when nothing is stored.
        return getPreferences().getFloat("PREF_PLAYBACK_FLOAT_$contentId", 0.0F)
    }


    fun setReferralDetails(referrerDetails: ReferrerDetails) {
        Log.d(
            this::class.java.simpleName,
            "setReferralDetails(): ${referrerDetails.installReferrer} -- ${referrerDetails.installBeginTimestampSeconds} -- ${referrerDetails.referrerClickTimestampSeconds} -- "
        )
        setReferralInstallReferrer(referrerDetails.installReferrer)
        // Second-based timestamps are saved as decimal strings, e.g. 1700000000L becomes
        // "1700000000".
        setReferralInstallBeginTimestamp(referrerDetails.installBeginTimestampSeconds.toString())
        setReferralClickTimestamp(referrerDetails.referrerClickTimestampSeconds.toString())
    }

    fun getReferralInstallReferrer(): String {
        // A missing key or a stored null both give an empty string.
        val referrer = getPreferences().getString("PREF_REFERRER_INSTALL_REFERRER", "") ?: ""
        Log.d(this::class.java.simpleName, "getReferralInstallReferrer: $referrer")
        return referrer
    }


    fun setReferralInstallReferrer(referrer: String?) {
        Log.d(this::class.java.simpleName, "setReferralInstallReferrer: $referrer")
        getEditor().putString("PREF_REFERRER_INSTALL_REFERRER", referrer).apply()
    }

    fun getReferralClickTimestamp(): String {
        val referrer = getPreferences().getString("PREF_REFERRER_CLICK_TIME", "") ?: ""
        Log.d(this::class.java.simpleName, "getReferralClickTimestamp: $referrer")
        return referrer
    }

    fun getReferralInstallBeginTimestamp(): String {
        val referrer = getPreferences().getString("PREF_REFERRER_INSTALL_BEGIN_TIME", "") ?: ""
        Log.d(this::class.java.simpleName, "getReferralInstallBeginTimestamp: $referrer")
        return referrer
    }

    fun setReferralClickTimestamp(referrer: String?) {
        Log.d(this::class.java.simpleName, "setReferralClickTimestamp: $referrer")
        getEditor().putString("PREF_REFERRER_CLICK_TIME", referrer).apply()
    }

    fun setReferralInstallBeginTimestamp(referrer: String?) {
        Log.d(this::class.java.simpleName, "setReferralInstallBeginTimestamp: $referrer")

        getEditor().putString("PREF_REFERRER_INSTALL_BEGIN_TIME", referrer).apply()
    }

    fun setUserLoggedIn() {
        Log.d(this::class.java.simpleName, "setUserLoggedIn: true")
        // Only ever sets true here; this object has no method that writes false.
        getEditor().putBoolean("PREF_IS_USER_LOGGED_IN", true).apply()
    }

    fun setAccessToken(value: String) {
        getEditor().putString("AWS_ACCESS_TOKEN", value).apply()
    }


    fun isUserLoggedIn(): Boolean {
        val isUserLoggedIn = getPreferences().getBoolean("PREF_IS_USER_LOGGED_IN", false)
        Log.d(this::class.java.simpleName, "isUserLoggedIn: $isUserLoggedIn")
        return isUserLoggedIn
    }

    fun setShouldNavigateToProfiles(vallue: Boolean) {
        Log.d(this::class.java.simpleName, "setShouldNavigateToProfiles: $vallue")
        getEditor().putBoolean("PREF_SHOULD_NAVIGATE_TO_PROFILES", vallue).apply()
    }

    fun getPreferences(): SharedPreferences = preferencesHolder.value as SharedPreferences

    fun getEditor(): SharedPreferences.Editor = editorHolder.value as SharedPreferences.Editor

    /**
     * Null when no profile JSON is stored; otherwise Gson maps the stored string to a ProfileNew.
     */
    fun getUserProfile(): ProfileNew? =
        getPreferences().getString("PREF_USER_PROFILES", null)
            ?.let { (gsonHolder.value as Gson).fromJson(it, ProfileNew::class.java) as ProfileNew? }

    /**
     * Called once the install referrer has been reported, so it is not reported again.
     */
    fun clearReferralDetails() {
        // All three removals are queued on the shared editor and applied in one batch.
        getEditor().remove("PREF_REFERRER_INSTALL_REFERRER").remove("PREF_REFERRER_CLICK_TIME")
            .remove("PREF_REFERRER_INSTALL_BEGIN_TIME").apply()
    }

    fun getUserName(): String? {
        // Null when no profile is stored or its name is null.
        return getUserProfile()?.name
    }
}
