/*
 * Click listener for two kinds of rows, chosen by type. For type 0 it stores the row index on the
 * season and passes the season to the seasons popup handler. For any other type, currentItem is
 * the CategoryAdapter and itemClickListener is the category. A click on a new row then moves the
 * adapter's selection, rebinds the old and new rows and reports the category with its index.
 */
package app.ui.adapters

import android.view.View
import app.ui.SeasonsPopupItemHandler
import app.ui.adapters.CategoryAdapter
import z2c.begin.network.models.Season
import z2c.begin.network.models.TopCategories

class MultiClickListener : View.OnClickListener {
    private val currentItem: Any?
    private val index: Int
    private val itemClickListener: Any?
    // 0: season picked in the seasons popup, otherwise: top category picked in CategoryAdapter
    private val type: Int
    constructor(currentItem: Any?, index: Int, itemClickListener: Any?, type: Int) {
        this.type = type
        this.currentItem = currentItem
        this.index = index
        this.itemClickListener = itemClickListener
    }

    override fun onClick(v: View?) {
        when (type) {
            0 -> { (currentItem as Season).seasonIndexLocal = index; (itemClickListener as SeasonsPopupItemHandler)(currentItem) }
            else -> {
                val adapter  = currentItem as CategoryAdapter
                val previous = adapter.selectedPosition
                // Clicking the row that is already selected does nothing; for example, with
                // selectedPosition 2 and index 2 there is no rebind and no callback.
                if (previous != index) {
                    adapter.selectedPosition = index
                    // Both rows are notified so that each rebinds against the new
                    // selectedPosition.
                    adapter.notifyItemChanged(previous)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.onItemSelected.invoke(itemClickListener as TopCategories, index)
                }
            }
        }
    }
}
