/*
 * Handles a picked SubPages entry: logs its metadata title under the fragment's tag, passes the
 * item to onItemClick, then dismisses the popup dialog.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import z2c.begin.network.models.SubPages

class FilterPopupItemHandler(
    val fragment: Fragment, val onItemClick: (Any?) -> Any?,
    val dialog: AlertDialog
) : (SubPages) -> Unit {

    override fun invoke(item: SubPages) {
        fragment.logFragment("filter clicked ${item.metaData.title}")
        onItemClick(item)
        dialog.dismiss()
    }
}
