/*
 * Handles the result of deleting a profile on the edit screen. The loader is hidden first in every
 * case. On success it shows the server message, sends a profile_deleted analytics event with the
 * deleted profile's name and navigates back. On failure it logs the error and shows it as a toast.
 */
package app.ui.editprofile

import analytics.AnalyticsDispatcher
import androidx.navigation.fragment.findNavController
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import org.json.JSONObject
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment
import z2c.begin.network.models.ResponseBaseModel

fun EditProfileFragment.deleteProfileContinuation(resourceTask: Result<Any?>) {
    this.hideLoader()
    if (resourceTask.isSuccess) {
        val `data` = resourceTask.getOrThrow() as ResponseBaseModel<*>
        logFragment("deleteUserProfileState: SUCCESS")
        this.showToastSafe(`data`.message)
        val objectMapper = JSONObject()
        objectMapper.put("profilename_deleted", this.userProfileToUpdate.name)
        AnalyticsDispatcher.trackEventOrEmpty(2, "profile_deleted", objectMapper)
        this.findNavController().navigateUp()
    }
    // This is checked on its own, but exceptionOrNull is null on success, so only one of the two
    // branches ever runs.
    val exception = resourceTask.exceptionOrNull()
    if (exception != null) {
        logFragment("deleteUserProfileState: " + exception.localizedMessage)
        this.showToastSafe(exception.toErrorInfo().message)
    }
}
