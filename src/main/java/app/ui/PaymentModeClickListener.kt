/*
 * Click listener for one payment-mode card: stores its index in the shared selectedIndex ref,
 * repaints every view so only that index gets the selected background, then reports the item.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref
import z2c.begin.R
import z2c.begin.network.models.AllowedPaymentModes

class PaymentModeClickListener(
    val selectedIndex: Ref.IntRef, val index: Int,
    val itemViews: ArrayList<*>, val onItemClick: (AllowedPaymentModes) -> Unit,
    val item: AllowedPaymentModes
) : View.OnClickListener {

    override fun onClick(v: View?) {
        selectedIndex.element = index
        // Each element must be a View holding an R.id.card LinearLayout, or the cast or !! throws.
        itemViews.forEachIndexed { i, view ->
            (view as View).findViewById<LinearLayout>(R.id.card)!!
                .setBackgroundResource(
                    if (i == selectedIndex.element) R.drawable.bg_selected_card
                    else R.drawable.bg_unselected_card
                )
        }

        onItemClick(item)
    }
}
