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

/**
 * Handles the result of updating a profile. The loader is hidden whatever the outcome. On success
 * it shows the server message, sends a profile_updated analytics event with the profile's current
 * name and navigates up. On failure it logs the error's message and shows it as a toast.
 */
fun EditProfileFragment.updateProfileContinuation(resourceTask: Result<Any?>) {
    this.hideLoader()
    if (resourceTask.isSuccess) {
        val `data` = resourceTask.getOrThrow() as ResponseBaseModel<*>
        logFragment("updateUserProfileState: SUCCESS")
        this.showToastSafe(`data`.message)
        val objectMapper = JSONObject()
        objectMapper.put("profilename_updated", this.userProfileToUpdate.name)
        AnalyticsDispatcher.trackEventOrEmpty(2, "profile_updated", objectMapper)
        this.findNavController().navigateUp()
    }
    // exceptionOrNull returns null after success, so this branch only runs for a failed result and
    // never together with the one above.
    val exception = resourceTask.exceptionOrNull()
    if (exception != null) {
        logFragment("updateUserProfileState: " + exception.localizedMessage)
        this.showToastSafe(exception.toErrorInfo().message)
    }
}
