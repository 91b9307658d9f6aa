/*
 * Handles the result of the create-profile request on AddProfileFragment. A failure hides the
 * loader, logs the error and shows its message as a toast. A success hides the loader, clears
 * isDefaultProfile, shows a confirmation toast and opens a non-cancelable dialog whose two buttons
 * run RegisterFunctionReference callbacks with codes 2 and 3. It then sends a profile_added
 * analytics event. If any of the five expected dialog views is absent, the success path throws
 * NullPointerException naming the first one missing.
 */
package app.addprofile

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import analytics.AnalyticsDispatcher
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.adapters.ActionClickListener
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import authentication.register.support.RegisterFunctionReference
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.viewbinding.ViewBindings
import org.json.JSONObject
import z2c.begin.R
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment
import z2c.begin.network.models.ResponseBaseModel

fun AddProfileFragment.createProfileContinuation(result : Result<Any?>) {
    // exceptionOrNull is checked first, so every failure takes the Throwable branch and every
    // success value goes to else.
    when (val response = result.exceptionOrNull() ?: result.getOrNull()) {
        is Throwable -> {
            hideLoader()
            val error: Throwable? = response
            if (error != null) {
                logFragment("createUserProfileState: ${error.localizedMessage}")
                showToastSafe(error.toErrorInfo().message)
            }
        }
        else -> {
            hideLoader()
            val successData = response as ResponseBaseModel<*>
            // Cleared after a successful create, so the next profile submitted from this fragment
            // is sent with isDefualtProfile false.
            isDefaultProfile = false
            logFragment("createUserProfileState: SUCCESS")
            showToastSafe(getString(R.string.profile_created_successfully))
            val letsGoPressed = RegisterFunctionReference(this, 2)
            val addAnotherPressed = RegisterFunctionReference(this, 3)
            val dialogView = layoutInflater.inflate(R.layout.dialog_profile_created, null, false)
            // Every view of the dialog layout must be present; the first missing one is reported
            var missingViewId = R.id.btn_add_another
            // missingViewId is advanced before each lookup, so it already holds the failing id
            // when a lookup returns null. For example, if tv_dialog_title is absent, the throw
            // names tv_dialog_title.
            val addAnotherButton = ViewBindings.findChildViewById<View>(dialogView, R.id.btn_add_another) as Button?
            if (addAnotherButton != null) {
                missingViewId = R.id.btn_lets_go
                val letsGoButton = ViewBindings.findChildViewById<View>(dialogView, R.id.btn_lets_go) as Button?
                if (letsGoButton != null) {
                    missingViewId = R.id.iv_dialog_icon
                    // The icon and the two text views are only checked for presence; nothing here
                    // sets their content.
                    if ((ViewBindings.findChildViewById<View>(dialogView, R.id.iv_dialog_icon) as ImageView?) != null) {
                        missingViewId = R.id.tv_dialog_title
                        if ((ViewBindings.findChildViewById<View>(dialogView, R.id.tv_dialog_title) as TextView?) != null) {
                            missingViewId = R.id.tv_dialog_message
                            if ((ViewBindings.findChildViewById<View>(dialogView, R.id.tv_dialog_message) as TextView?) != null) {
                                // The root of the inflated layout must be a LinearLayout, or this
                                // cast throws.
                                val layout = dialogView as LinearLayout
                                val builder = AlertDialogBuilder(requireContext(), R.style.LOLDialogTheme)
                                builder.setView(layout)
                                val dialog: Dialog = builder.create()
                                // Each button gets the same dialog plus its own code, 18 or 19,
                                // and its own callback.
                                letsGoButton.setOnClickListener(ActionClickListener(18, dialog, letsGoPressed))
                                addAnotherButton.setOnClickListener(ActionClickListener(19, dialog, addAnotherPressed))
                                // With back-press and outside-touch cancelling both off, the
                                // dialog stays until a button listener or other code dismisses it.
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.show()
                                val jsonObject = JSONObject()
                                // The name is read again here without trimming, so it can differ
                                // from the trimmed name sent in the request.
                                jsonObject.put("profilename_added", binding.nameInput.text.toString())
                                AnalyticsDispatcher.trackEvent("profile_added", jsonObject)
                                // Returning here skips the throw, which is reached only when a
                                // view lookup failed.
                                return
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingViewId))
        }
    }
}
