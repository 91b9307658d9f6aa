/*
 * Handles the result of a token refresh for ManageProfilesFragment and counts every result in the
 * fragment's pendingCount. A success stores the new access token and fetches the profiles again,
 * unless the count has passed three, in which case the activity restarts. A failure always hides
 * the loader and restarts the activity.
 */
package app.profiles.manage

import app.ui.hideLoader
import app.ui.logFragment
import app.ui.restartActivity
import app.state.PrefsStore
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment
import z2c.begin.network.models.ResponseBaseModel
import z2c.begin.R

class RefreshTokenCoroutine(
    private val result: Result<Any?>,
    private val fragment: ManageProfilesFragment,
) {
    fun invokeSuspend() {
        fragment.pendingCount++
        result.onSuccess { value ->
            val responseBaseModel = value as ResponseBaseModel<*>
            fragment.logFragment("viewModel.refreshTokenState: SUCCESS")
            // The count is raised before this check, so the fourth result is the first one to
            // force a restart.
            if (fragment.pendingCount > 3) {
                fragment.hideLoader()
                fragment.restartActivity(fragment.getString(R.string.reasonSigninAtAnyWhere))
                return
            }
            val token = responseBaseModel?.data as String
            PrefsStore.setAccessToken(token)
            fragment.fetchProfiles()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            fragment.logFragment("viewModel.refreshTokenState: ${error.localizedMessage}")
            fragment.hideLoader()
            fragment.restartActivity(fragment.getString(R.string.reasonSigninAtAnyWhere))
        }
    }
}
