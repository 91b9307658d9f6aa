/*
 * Handles a picked Season: logs its title under the fragment's tag, hands the item to onItemClick,
 * then dismisses the popup dialog, in that order.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import z2c.begin.network.models.Season

class SeasonsPopupItemHandler(
    val fragment: Fragment, val onItemClick: (Any?) -> Any?,
    val dialog: AlertDialog
) : (Season) -> Unit {

    override fun invoke(item: Season) {
        fragment.logFragment("filter clicked ${item.title}")
        onItemClick(item)
        dialog.dismiss()
    }
}
