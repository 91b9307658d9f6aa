/*
 * Handles clicks on the My Account screen, and the type fixed at construction picks the behaviour.
 * The two dialog branches share one pattern. Each inflates a layout and checks its required child
 * views in a fixed order. Each then builds a themed AlertDialog and gives its two buttons
 * listeners built from the dialog, a MyAccountConfirmLambda and index 0 or 1. That lambda acts on
 * the user's choice, and a missing view instead ends in a NullPointerException that names the
 * first id not found.
 */
package app.account

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.ConfirmDialogClickListener
import app.ui.ValueDialogClickListener
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import androidx.navigation.fragment.findNavController
import z2c.begin.dashboard.me.myAccount.MyAccountFragment
import z2c.begin.R

/**
 * Types 1 and 2 open dialogs; 0 navigates up, and every other value navigates to the
 * change-password screen.
 */
class MyAccountClickListener(val fragment: MyAccountFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                // Type 1 sends the confirm lambda down its logout branch, so a confirmed choice
                // here launches LogoutAction.
                val onButtonClicked = MyAccountConfirmLambda(fragment, 1)
                // A null parent with attachToRoot false gives a detached root view, which the
                // dialog then takes as its content.
                val root = fragment.layoutInflater.inflate(R.layout.dialog_logout, null, false)
                // Tracks the view id reported if a required child view is missing
                var missingId = R.id.btn_dialog_close
                // missingId moves forward just before each lookup, so at the throw it holds the
                // first id that was not found. For example, if btn_logout is absent, missingId is
                // btn_logout when control falls through. The close button, icon and text views are
                // only checked for presence and not kept.
                if ((ViewBindings.findChildViewById<View>(root, R.id.btn_dialog_close) as Button?) != null) {
                    missingId = R.id.btn_cancel
                    val primaryButton = ViewBindings.findChildViewById<View>(root, R.id.btn_cancel) as Button?
                    if (primaryButton != null) {
                        missingId = R.id.btn_logout
                        val secondaryButton = ViewBindings.findChildViewById<View>(root, R.id.btn_logout) as Button?
                        if (secondaryButton != null) {
                            missingId = R.id.iv_dialog_icon
                            if ((ViewBindings.findChildViewById<View>(root, R.id.iv_dialog_icon) as ImageView?) != null) {
                                missingId = R.id.tv_dialog_title
                                if ((ViewBindings.findChildViewById<View>(root, R.id.tv_dialog_title) as TextView?) != null) {
                                    missingId = R.id.tv_dialog_message
                                    if ((ViewBindings.findChildViewById<View>(root, R.id.tv_dialog_message) as TextView?) != null) {
                                        missingId = R.id.tv_search_title
                                        if ((ViewBindings.findChildViewById<View>(root, R.id.tv_search_title) as TextView?) != null) {
                                            // This cast assumes the root of dialog_logout is a
                                            // LinearLayout and throws ClassCastException
                                            // otherwise.
                                            val layout = root as LinearLayout
                                            val context: Context = fragment.requireContext()
                                            val builder = AlertDialogBuilder(context, R.style.LOLDialogTheme)
                                            builder.setView(layout)
                                            val dialog: AlertDialog = builder.create()
                                            // The cancel button gets index 0 and the logout button
                                            // index 1, each with the same dialog and confirm
                                            // lambda.
                                            primaryButton.setOnClickListener(ValueDialogClickListener(dialog, onButtonClicked, 0))
                                            secondaryButton.setOnClickListener(ValueDialogClickListener(dialog, onButtonClicked, 1))
                                            // The back key can dismiss the logout dialog, but a
                                            // touch outside it cannot.
                                            dialog.setCancelable(true)
                                            dialog.setCanceledOnTouchOutside(false)
                                            dialog.show()
                                            // The return skips the throw below and is reached only
                                            // when every required view exists.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            2 -> {
                // Type 0 sends the confirm lambda down its delete-account branch.
                val onButtonClicked = MyAccountConfirmLambda(fragment, 0)
                val root = fragment.layoutInflater.inflate(R.layout.dialog_delete_account, null, false)
                // Tracks the view id reported if a required child view is missing
                var missingId = R.id.btn_cancel
                val primaryButton = ViewBindings.findChildViewById<View>(root, R.id.btn_cancel) as Button?
                if (primaryButton != null) {
                    missingId = R.id.btn_delete
                    val secondaryButton = ViewBindings.findChildViewById<View>(root, R.id.btn_delete) as Button?
                    if (secondaryButton != null) {
                        missingId = R.id.iv_dialog_icon
                        if ((ViewBindings.findChildViewById<View>(root, R.id.iv_dialog_icon) as ImageView?) != null) {
                            missingId = R.id.tv_dialog_title
                            if ((ViewBindings.findChildViewById<View>(root, R.id.tv_dialog_title) as TextView?) != null) {
                                missingId = R.id.tv_dialog_message
                                if ((ViewBindings.findChildViewById<View>(root, R.id.tv_dialog_message) as TextView?) != null) {
                                    val layout = root as LinearLayout
                                    val context: Context = fragment.requireContext()
                                    val builder = AlertDialogBuilder(context, R.style.LOLDialogTheme)
                                    builder.setView(layout)
                                    val dialog: AlertDialog = builder.create()
                                    // This dialog uses ConfirmDialogClickListener, not the
                                    // ValueDialogClickListener of the logout dialog.
                                    primaryButton.setOnClickListener(ConfirmDialogClickListener(dialog, onButtonClicked, 0))
                                    secondaryButton.setOnClickListener(ConfirmDialogClickListener(dialog, onButtonClicked, 1))
                                    // Unlike the logout dialog, this one ignores back, so only its
                                    // two buttons are wired to act.
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)
                                    dialog.show()
                                    return
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
            }
            else -> fragment.findNavController().navigate(R.id.changePasswordFragment, null, null)
        }
    }
}
