/*
 * Handles edit-profile button clicks, choosing the branch from the action number. One action goes
 * back. Another copies the trimmed name and the selected avatar into the profile being edited,
 * shows the loader and calls the update API. The delete action first refuses, with a toast, the
 * profile stored as active and the default profile. Only then does it open a confirmation dialog
 * that just its own buttons can close, and their answer goes back to the fragment.
 */
package app.ui.editprofile

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import app.state.PrefsStore
import app.ui.BooleanDialogClickListener
import app.home.ObserverLambda
import app.ui.setLoaderVisible
import app.ui.showToastSafe
import z2c.begin.R
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment

/**
 * Each button gets its own instance, and the action it is given picks the branch in onClick.
 */
class EditProfileClickListener(
    private val fragment: EditProfileFragment,
    private val action: Int
) : View.OnClickListener {

    // 0 navigates back, 1 saves the edited profile, anything else asks to delete it
    override fun onClick(v: View?) {
        when (action) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                fragment.setLoaderVisible(true)
                // The edited profile object is changed before the API call, so
                // updateProfileContinuation later logs this new name in its analytics event.
                fragment.userProfileToUpdate.name = fragment.binding.nameInput.text.toString().trim()
                fragment.userProfileToUpdate.avatar = EditProfileFragment.selectedAvatarLink
                fragment.viewModel.callUpdateUserProfileAPI(fragment.userProfileToUpdate.id, fragment.userProfileToUpdate.name, fragment.userProfileToUpdate.avatar, fragment.userProfileToUpdate.isDefualtProfile)
            }
            else -> {
                // When no profile is stored, the left side is null and never equals the id, so
                // deletion goes on to the default-profile check.
                if (PrefsStore.getUserProfile()?.id == fragment.userProfileToUpdate.id) {
                    val errorMsg = fragment.getString(R.string.cannot_delete_account)
                    fragment.showToastSafe(errorMsg)
                } else {
                    val isDefaultProfile = fragment.userProfileToUpdate.isDefualtProfile
                    if (isDefaultProfile) {
                        val errorMsg = fragment.getString(R.string.cannot_delete_default_profile)
                        fragment.showToastSafe(errorMsg)
                    } else {
                        // Both dialog buttons report to the fragment through action 2. OK passes 1
                        // (true: delete) and Cancel passes 0.
                        val onButtonClicked = ObserverLambda(fragment, 2)
                        val dialogBinding = z2c.begin.databinding.DialogProfileDeleteBinding.inflate(fragment.layoutInflater)
                        val context = fragment.requireContext()
                        val alertDialogBuilder = AlertDialog.Builder(context, R.style.LOLDialogTheme)
                        alertDialogBuilder.setView(dialogBinding.getRoot())
                        val dialog = alertDialogBuilder.create()
                        val okButton = dialogBinding.btnOk
                        okButton.setOnClickListener(BooleanDialogClickListener(dialog, onButtonClicked, 1))
                        dialogBinding.btnCancel.setOnClickListener(BooleanDialogClickListener(dialog, onButtonClicked, 0))
                        // Both calls are needed. Without setCancelable(false) the back key would
                        // close the dialog, and without setCanceledOnTouchOutside(false) a tap
                        // outside would, in either case with no answer sent to the fragment.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                    }
                }
            }
        }
    }
}
