/*
 * Closes the given dialog, then reports the press to the MyAccountConfirmLambda callback: type 0
 * sends false and every other type value sends true, in that order.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.account.MyAccountConfirmLambda

class ConfirmDialogClickListener(
    val alertDialog: AlertDialog,
    val onButtonClicked: MyAccountConfirmLambda, val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                alertDialog.dismiss()
                onButtonClicked(false)
            }
            else -> {
                alertDialog.dismiss()
                onButtonClicked(true)
            }
        }
    }
}
