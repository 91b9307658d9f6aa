/*
 * Handles the result of selecting a profile for ManageProfilesFragment, hiding the loader first in
 * both cases. On success it sends a profile_selected analytics event with the stored user name and
 * the fragment's cached user id. It then saves the returned token, marks the user logged in and
 * opens the home screen. On failure it shows the server's error message when a cellular or Wi-Fi
 * network is active, shows an internet-check toast otherwise, and then logs the error.
 */
package app.profiles.manage

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import analytics.AnalyticsDispatcher
import app.player.util.PlayerUtils
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.openHomeScreen
import app.ui.showToastSafe
import org.json.JSONObject
import app.state.PrefsStore
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment
import z2c.begin.network.models.ResponseBaseModel

class SelectProfileCoroutine(
    private val result: Result<Any?>,
    private val fragment: ManageProfilesFragment,
) {
    fun invokeSuspend() {
        fragment.hideLoader()
        result.onSuccess { value ->
            val responseBaseModel = value as ResponseBaseModel<*>
            fragment.logFragment("viewModel.selectProfileState: SUCCESS")
            val cachedUserId = fragment.cachedUserId
            AnalyticsDispatcher.trackEvent(
                "profile_selected",
                JSONObject().apply {
                    put("profilename_selected", PlayerUtils.nullSafeString(PrefsStore.getUserName()))
                },
                cachedUserId,
            )
            // The response data is taken as the new access-token string.
            PrefsStore.setAccessToken(responseBaseModel.data as String)
            PrefsStore.setUserLoggedIn()
            fragment.openHomeScreen()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            val errorInfo = error.toErrorInfo()
            val ctx = fragment.requireContext()
            val conn = ctx.getSystemService("connectivity") as ConnectivityManager
            val network = conn.activeNetwork
            // active is true only when there is an active network whose capabilities include
            // cellular or Wi-Fi transport. Missing capabilities or other transports, such as
            // Ethernet, fall through to the internet-check toast.
            val active = network != null &&
                (conn.getNetworkCapabilities(network)?.let { c ->
                    c.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || c.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                } == true)
            if (active) {
                fragment.showToastSafe(errorInfo.message)
            } else {
                fragment.showToastSafe("Please check your internet")
            }
            fragment.logFragment("viewModel.selectProfileState: ${error.localizedMessage}")
        }
    }
}
