package app.profiles.manage

import adapters.ProfileAdapter
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import app.player.util.PlayerUtils
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.restartActivity
import app.ui.showLoader
import callbacks.ProfileClickCallback
import com.bumptech.glide.d_2
import logging.ErrorLogger
import app.state.PrefsStore
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment
import z2c.begin.network.models.ProfileNew
import z2c.begin.network.models.ResponseBaseModel

class ProfilesLoadCoroutine(
    private val result: Result<Any?>,
    private val fragment: ManageProfilesFragment,
) {
    fun invokeSuspend() {
        // A non-empty list builds the grid, then shows the loader again and starts the customer
        // profiles call.
        result.onSuccess { value ->
            val responseBaseModel = value as ResponseBaseModel
            fragment.logFragment("viewModel.getCustomerProfilesState: SUCCESS")
            fragment.hideLoader()
            fragment.profilesList = responseBaseModel.data as List<ProfileNew>
            // No profiles: navigate with IS_DEFAULT_PROFILE set and return before the
            // navigate-to-profiles flag is cleared.
            if (fragment.profilesList.isEmpty()) {
                d_2.l(fragment).l(
                    2131427484,
                    Bundle().apply {
                        putString("BUNDLE_KEY_FROM_FRAGMENT", fragment.fromFragment)
                        putBoolean("IS_DEFAULT_PROFILE", true)
                    },
                    null,
                )
                return
            }
            PrefsStore.setShouldNavigateToProfiles(false)
            fragment.logFragment("fillDataInRecyclerView")
            // A copy, so the add tile never enters fragment.profilesList.
            val profiles = fragment.profilesList.toMutableList()
            // Room left for another profile: append the "add profile" tile
            if (profiles.size < 5) {
                // E.g. 3 profiles give 4 tiles; 5 or more profiles get no add tile.
                val addProfile = ProfileNew()
                addProfile.name = fragment.getString(2132017183)
                profiles.add(addProfile)
            }
            val isFromMe = fragment.fromFragment == "ME_FRAGMENT" || fragment.fromFragment == "MAIN_ACTIVITY"
            val recyclerView = fragment.binding.profilesRecyclerView
            Log.d(recyclerView.javaClass.simpleName, "setupHorizontalAdapter()")
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            val adapter = ProfileAdapter(
                profiles,
                "MANAGE_PROFILES_FRAGMENT",
                isFromMe,
                false,
                ProfileClickCallback(fragment, 9),
                ProfileClickCallback(fragment, 10),
            )
            fragment.profileAdapter = adapter
            recyclerView.adapter = adapter
            // The loader goes back up while the customer profiles call runs.
            fragment.showLoader(true)
            fragment.getProfilesViewModel().callGetCustomerProfilesAPI()
        }
        val r = result.exceptionOrNull()
        if (r != null) {
            fragment.logFragment("viewModel.getCustomerProfilesState: " + r.localizedMessage)
            // Unauthorized errors refresh the token and leave the loader up; other errors hide it,
            // log and restart the activity.
            if (PlayerUtils.isUnauthorized(PlayerUtils.toErrorInfo(r).first)) {
                fragment.getProfilesViewModel().refreshToken()
            } else {
                fragment.hideLoader()
                ErrorLogger.logException("getCustomerProfilesState", r)
                fragment.restartActivity(fragment.getString(2132017747))
            }
        }
    }
}
