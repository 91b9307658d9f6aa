/*
 * Click listener for a subscription tile: records the item on MySubscriptionsFragment's shared
 * model when one exists, then marks the tapped view activated and reports the row, column and
 * item.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import itemclicks.ItemClickRef
import z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions.MySubscriptionsFragment
import z2c.begin.network.models.SubscriptionsObject

class SubscriptionClickListener(
    val item: SubscriptionsObject, val container: LinearLayout, val view: View,
    val onItemClick: ItemClickRef, val row: Int, val column: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        MySubscriptionsFragment.sharedModel?.selectedSubscription = item

        // Clearing every child first leaves the tapped view as the only activated one.
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isActivated = false
        }

        view.isActivated = true
        onItemClick(row, column, item)
    }
}
