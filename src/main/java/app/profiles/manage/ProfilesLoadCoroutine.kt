/*
 * Handles the result of a customer-profiles request for ManageProfilesFragment. On success it
 * stores the returned list on the fragment. If the list is empty, it opens the add-profile screen.
 * Otherwise it fills a three-column grid with the profiles plus an add tile, shows the loader and
 * calls the profiles API on the view model again. On failure, an unauthorized error asks the view
 * model to refresh the token. Any other error is logged and restarts the activity with the
 * sign-in-anywhere reason.
 */
package app.profiles.manage

import app.profiles.ProfileAdapter
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import app.player.util.PlayerUtils.isUnauthorized
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.restartActivity
import app.ui.setLoaderVisible
import contentdetails.ClickReferenceAdapter
import androidx.navigation.fragment.findNavController
import app.logging.ErrorLogger
import app.state.PrefsStore
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment
import z2c.begin.network.models.ProfileNew
import z2c.begin.network.models.ResponseBaseModel
import z2c.begin.R

class ProfilesLoadCoroutine(
    private val result: Result<Any?>,
    private val fragment: ManageProfilesFragment,
) {
    fun invokeSuspend() {
        result.onSuccess { value ->
            val responseBaseModel = value as ResponseBaseModel<*>
            fragment.logFragment("viewModel.getCustomerProfilesState: SUCCESS")
            fragment.hideLoader()
            fragment.profilesList = responseBaseModel.data as List<ProfileNew>
            if (fragment.profilesList.isEmpty()) {
                // With no profiles, the user is sent to add one flagged as the default profile,
                // and the origin fragment is passed along.
                fragment.findNavController().navigate(
                    R.id.addProfileFragment,
                    Bundle().apply {
                        putString("BUNDLE_KEY_FROM_FRAGMENT", fragment.fromFragment)
                        putBoolean("IS_DEFAULT_PROFILE", true)
                    },
                    null,
                )
                // onSuccess is inline, so this return leaves invokeSuspend itself and skips the
                // grid setup.
                return
            }
            PrefsStore.setShouldNavigateToProfiles(false)
            fragment.logFragment("fillDataInRecyclerView")
            // A copy, so the placeholder tile goes only into the adapter's list and not into
            // fragment.profilesList.
            val profiles = fragment.profilesList.toMutableList()
            // Room left for another profile: append the "add profile" tile
            if (profiles.size < 5) {
                // For example, 4 profiles give 5 tiles, while 5 or more profiles get no add tile.
                val addProfile = ProfileNew()
                addProfile.name = fragment.getString(R.string.add_profile_placeholder)
                profiles.add(addProfile)
            }
            // Both the ME_FRAGMENT and MAIN_ACTIVITY origins count as coming from Me for the
            // adapter.
            val isFromMe = fragment.fromFragment == "ME_FRAGMENT" || fragment.fromFragment == "MAIN_ACTIVITY"
            val recyclerView = fragment.binding.profilesRecyclerView
            Log.d(recyclerView.javaClass.simpleName, "setupHorizontalAdapter()")
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            val adapter = ProfileAdapter(
                profiles,
                "MANAGE_PROFILES_FRAGMENT",
                isFromMe,
                false,
                ClickReferenceAdapter(fragment, 9),
                ClickReferenceAdapter(fragment, 10),
            )
            fragment.profilesAdapter = adapter
            recyclerView.adapter = adapter
            fragment.setLoaderVisible(true)
            fragment.getProfilesViewModel().callGetCustomerProfilesAPI()
        }
        // A Result holds either a value or an exception, so only one of the two branches runs for
        // a given result.
        val error = result.exceptionOrNull()
        if (error != null) {
            fragment.logFragment("viewModel.getCustomerProfilesState: " + error.localizedMessage)
            // On the token-refresh path the loader is left visible; it is hidden only on the
            // restart path.
            if (error.toErrorInfo().code.isUnauthorized()) {
                fragment.getProfilesViewModel().refreshToken()
            } else {
                fragment.hideLoader()
                ErrorLogger.logError("getCustomerProfilesState", error)
                fragment.restartActivity(fragment.getString(R.string.reasonSigninAtAnyWhere))
            }
        }
    }
}
