/*
 * Handles the result of a user-details request for ManageProfilesFragment, hiding the loader first
 * in both cases. On success it joins the countries of the user's access-restriction regions into
 * one string and saves it under PREF_USER_REGIONS. On failure it only logs the message.
 */
package app.profiles.manage

import app.ui.hideLoader
import app.ui.logFragment
import app.state.PrefsStore
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment
import z2c.begin.network.models.ResponseBaseModel
import z2c.begin.network.models.UserDetails

class SaveUserRegionsCoroutine(
    private val result: Result<Any?>,
    private val fragment: ManageProfilesFragment,
) {
    fun invokeSuspend() {
        fragment.hideLoader()
        result.onSuccess { value ->
            val responseBaseModel = value as ResponseBaseModel<*>
            fragment.logFragment("viewModel.getCustomerProfilesState: SUCCESS")
            val data = responseBaseModel.data as UserDetails
            // For example, regions with countries A and B produce the string "A, B".
            val regions = data.accessRestrictions.regions.joinToString(", ", transform = RegionCountryMapper)
            fragment.logFragment("regions are $regions")
            PrefsStore.getEditor().putString("PREF_USER_REGIONS", regions).apply()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            fragment.logFragment("viewModel.getCustomerProfilesState: " + error.localizedMessage)
        }
    }
}
