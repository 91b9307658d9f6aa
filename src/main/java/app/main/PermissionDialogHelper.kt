package app.main

import android.widget.Button
import android.widget.LinearLayout
import chain.DismissListener
import chain.PositiveClickListener
import app.ui.adapters.ActionClickListener
import permissions.PermissionScope
import rationale.PermissionDialog
import z2c.begin.R
import z2c.begin.main.MainActivity

/** Builds and shows the app's permission rationale dialog for denied permissions. */
class PermissionDialogHelper(private val activity: MainActivity) {

    fun showPermissionDialog(scope: PermissionScope, deniedList: List<String>) {
        val dialog = PermissionDialog(
            activity = scope.builder.context(),
            permissions = deniedList,
            message = activity.getString(R.string.permissionsDialogMessage),
            positiveText = activity.getString(R.string.common_grant),
            negativeText = activity.getString(R.string.common_cancel)
        )
        // isShowing is set before the empty check, so it stays true even when the chain moves on
        // without a dialog.
        scope.builder.isShowing = true
        val permissionsToRequest = dialog.permissionsToRequest
        // With nothing left to request, the chain advances at once and no dialog is shown.
        if (permissionsToRequest.isEmpty()) {
            scope.chainTask.next()
        } else {
            scope.builder.dialog = dialog
            dialog.show()
            // If show() produced no permission rows, the dialog is dismissed and the chain
            // advanced; execution still continues into the button setup below.
            if ((dialog.binding.permissionsLayout as LinearLayout).childCount == 0) {
                dialog.dismiss()
                scope.chainTask.next()
            }
            val positiveButton = dialog.binding.positiveBtn as Button
            // The negative button is wired only when the dialog has a negative callback.
            val negativeButton = if (dialog.negativeCallback != null) dialog.binding.negativeBtn as Button else null
            // The Back key and outside taps do not close the dialog, so it closes through its
            // buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            positiveButton.isClickable = true
            positiveButton.setOnClickListener(
                PositiveClickListener(dialog, scope.chainTask, permissionsToRequest, scope.builder)
            )
            if (negativeButton != null) {
                negativeButton.isClickable = true
                negativeButton.setOnClickListener(
                    ActionClickListener(
                        22, dialog, scope.chainTask
                    )
                )
            }
            (scope.builder.dialog as PermissionDialog?)?.setOnDismissListener(DismissListener(scope.builder))
        }
    }
}
