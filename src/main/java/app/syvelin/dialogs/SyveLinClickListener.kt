/*
 * Handles clicks on the SyveLin screen. For type 0 it inflates the feedback dialog and checks that
 * the submit button, feedback field, icon and title exist. It then shows a dialog that neither
 * back nor an outside touch can close, and whose submit button gets an ActionClickListener built
 * with 20, the dialog and an ObserverLambda. A missing view throws a NullPointerException that
 * names its id.
 */
package app.syvelin.dialogs

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.home.ObserverLambda
import app.ui.adapters.ActionClickListener
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import z2c.begin.dashboard.me.syveLin.SyveLinFragment
import z2c.begin.R

/**
 * Click handler shared by several views; type 0 opens the submit dialog, and any other value
 * navigates up.
 */
class SyveLinClickListener(val fragment: SyveLinFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // An ObserverLambda with the fragment and 1 is handed to the submit listener.
                val onButtonClicked = ObserverLambda(fragment, 1)
                val root = fragment.layoutInflater.inflate(R.layout.dialog_syve_lin, null, false)
                // Tracks the view id reported if a required child view is missing
                var missingId = R.id.btn_submit
                val submitButton = ViewBindings.findChildViewById<View>(root, R.id.btn_submit) as Button?
                if (submitButton != null) {
                    missingId = R.id.et_feedback
                    // The feedback field and the views after it are only checked for presence
                    // here; only the submit button is kept.
                    if ((ViewBindings.findChildViewById<View>(root, R.id.et_feedback) as EditText?) != null) {
                        missingId = R.id.iv_dialog_icon
                        if ((ViewBindings.findChildViewById<View>(root, R.id.iv_dialog_icon) as ImageView?) != null) {
                            missingId = R.id.tv_dialog_title
                            if ((ViewBindings.findChildViewById<View>(root, R.id.tv_dialog_title) as TextView?) != null) {
                                // This cast assumes the root of dialog_syve_lin is a LinearLayout.
                                val layout = root as LinearLayout
                                val context: Context = fragment.requireContext()
                                val builder = AlertDialogBuilder(context, R.style.LOLDialogTheme)
                                builder.setView(layout)
                                val dialog: Dialog = builder.create()
                                // The submit button is the only control given a listener here.
                                submitButton.setOnClickListener(ActionClickListener(20, dialog, onButtonClicked))
                                // With back and outside touches disabled, whether the dialog
                                // closes depends on the submit listener.
                                dialog.setCancelable(false)
                                dialog.setCanceledOnTouchOutside(false)
                                dialog.show()
                                return
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            else -> {
                fragment.findNavController().navigateUp()
            }
        }
    }
}
