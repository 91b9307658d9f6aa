/*
 * Handles clicks on the add-profile screen, with the action chosen by the integer type fixed at
 * construction. Type 0 and any value other than 1 navigate back. Type 1 shows the loader, builds a
 * ProfileNew from the trimmed name field, the shared avatar link and the fragment's
 * isDefaultProfile flag, and then launches CreateProfileBlock in the view model's scope.
 */
package app.addprofile

import viewmodel.AddProfileViewModel
import profiles.CreateProfileBlock
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.setLoaderVisible
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment
import z2c.begin.network.models.ProfileNew

class AddProfileClickListener(
    val fragment: AddProfileFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                fragment.setLoaderVisible(true)
                val updatedUserName = fragment.binding.nameInput.text.toString().trim()
                // This is read from a static field on AddProfileFragment, not from this fragment
                // instance, so it is the same link for every instance.
                val updatedAvatarUrl = AddProfileFragment.selectedAvatarLink
                val profile = ProfileNew(
                    name = updatedUserName,
                    avatar = updatedAvatarUrl,
                    isDefualtProfile = fragment.isDefaultProfile
                )
                val viewModel = fragment.viewModel
                Log.d(AddProfileViewModel::class.java.simpleName, "callCreateUserProfileAPI : $profile")
                // The request runs in viewModelScope, so it is tied to the view model's lifetime
                // rather than to this listener or the clicked view.
                viewModel.viewModelScope.launch(block = CreateProfileBlock(viewModel, profile))
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
