/*
 * Click listener that dismisses the given filter dialog; both type branches do the same, so any
 * type value gives that result.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissDialogClickListener(
    val filterAlertDialog: AlertDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                filterAlertDialog.dismiss()
            }
            else -> {
                filterAlertDialog.dismiss()
            }
        }
    }
}
