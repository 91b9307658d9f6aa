package app.main

import com.permissionx.guolindev.request.ExplainScope
import rationale.PermissionDialog
import z2c.begin.R
import z2c.begin.main.MainActivity

/** Builds and shows the app's permission rationale dialog for denied permissions. */
class PermissionDialogHelper(private val activity: MainActivity) {

    fun showPermissionDialog(scope: ExplainScope, deniedList: List<String>) {
        val dialog = PermissionDialog(
            activity = activity,
            permissions = deniedList,
            message = activity.getString(R.string.permissionsDialogMessage),
            positiveText = activity.getString(R.string.common_grant),
            negativeText = activity.getString(R.string.common_cancel)
        )
        // The Back key and outside taps do not close the dialog, so it closes through its
        // buttons; permissionx wires them, moves the chain on and requests what is left.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        scope.showRequestReasonDialog(dialog)
    }
}
