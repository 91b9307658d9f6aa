/*
 * Acts on a single argument according to kind. Kind 0 takes a Boolean and shows the version-update
 * dialog. Any other kind takes a uid String, logs it and, while PREF_DEVICE_REGISTERED is unset,
 * registers the device through the view model's data source in viewModelScope.
 */
package app.main

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.viewModelScope
import app.state.PrefsStore
import app.ui.logActivity
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import authentication.register.support.RegisterFunctionReference
import clicks.CallbackClickListener
import com.bumptech.glide.ViewUtils
import z2c.begin.databinding.UpdateDialogBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import app.ui.adapters.ActionClickListener
import z2c.begin.R
import z2c.begin.main.MainActivity

/**
 * Lambda for [MainActivity]: [kind] 0 shows the version-update dialog, other kinds register
 * the device once an AppsFlyer uid is received.
 */
class UpdateDialogLambda(
    private val activity: MainActivity,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // A value that is not a Boolean throws ClassCastException here. The same applies
                // to the String cast in the other branch.
                val isForceUpdate = value as Boolean
                showUpdateDialog(activity, isForceUpdate, RegisterFunctionReference(activity, 8), StartupLambda.noop)
            }

            else -> {
                val uid = value as String
                activity.logActivity("appsflyer uid received: $uid")
                // The flag is written only once registerDevice succeeds, so a failed call is
                // tried again on a later uid or app start.
                if (!PrefsStore.getPreferences().getBoolean("PREF_DEVICE_REGISTERED", false)) {
                    // Reading the activity's lazy holder creates the view model on first use.
                    val viewModel = activity.lazyViewModel.value as MainViewModel
                    viewModel.viewModelScope.launch {
                        if (viewModel.dataSource.registerDevice(uid))
                            PrefsStore.getEditor().putBoolean("PREF_DEVICE_REGISTERED", true).apply()
                    }
                }
            }
        }
        // Every kind returns Unit, whatever path it took.
        return Unit
    }

    /** Shows the version-update dialog; the later button is hidden when [isForceUpdate] is set. */
    @Suppress("SameParameterValue")
    private fun showUpdateDialog(
        activity: MainActivity,
        isForceUpdate: Boolean,
        updatePressed: RegisterFunctionReference,
        laterPressed: StartupLambda
    ) {
        // The view is inflated without a parent and only attached to the dialog further down.
        val view = activity.layoutInflater.inflate(R.layout.update_dialog, null, false)
        // Each required child view is looked up in turn; a missing one is reported below.
        var missingId = R.id.btn_later
        val btnLater = ViewBindings.findChildViewById<View>(view, R.id.btn_later) as Button?
        if (btnLater != null) {
            missingId = R.id.btn_update
            val btnUpdate = ViewBindings.findChildViewById<View>(view, R.id.btn_update) as Button?
            if (btnUpdate != null) {
                missingId = R.id.ll_update_content
                if ((ViewBindings.findChildViewById<View>(view, R.id.ll_update_content) as LinearLayout?) != null) {
                    missingId = R.id.tv_update_message
                    if ((ViewBindings.findChildViewById<View>(view, R.id.tv_update_message) as TextView?) != null) {
                        // Only once all four child views are found is the root cast to CardView
                        // and the dialog built.
                        val rootView = view as CardView
                        UpdateDialogBinding.bind(rootView)
                        val builder = AlertDialogBuilder(activity, R.style.UpdateDialog)
                        builder.setView(rootView)
                        val dialog: Dialog = builder.create()
                        // For a forced update, the later button is gone, so the update button is
                        // the only way to act on the dialog.
                        if (isForceUpdate) {
                            ViewUtils.gone(btnLater)
                        } else {
                            ViewUtils.visible(btnLater)
                        }
                        btnUpdate.setOnClickListener(CallbackClickListener(updatePressed, 16))
                        // The later button's listener gets this dialog together with the no-op
                        // StartupLambda.
                        btnLater.setOnClickListener(ActionClickListener(17, dialog, laterPressed))
                        // With Back and outside taps disabled, the dialog can only be closed
                        // through its buttons.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.show()
                        return
                    }
                }
            }
        }
        // missingId names the first child that was not found. For example, if btn_later exists but
        // btn_update does not, the message names btn_update.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
