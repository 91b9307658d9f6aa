/*
 * Click listener with two actions. Action 0 sets fromCarousel on a content item to the string in
 * itemClickListener, then passes the item to the ClickReferenceAdapter stored in adapterPosition.
 * Any other action toggles the selected subscription model kept in
 * MySubscriptionsFragment.sharedModel, which is shared by every listener. It then reports the
 * model and refreshes the holder's adapter.
 */
package app.ui.adapters

import android.view.View
import app.subscription.ui.SubscriptionViewHolder
import contentdetails.ClickReferenceAdapter
import java.io.Serializable
import z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions.MySubscriptionsFragment
import z2c.begin.network.models.Contents
import z2c.begin.network.models.SubscriptionModel
import z2c.begin.network.models.SubscriptionsObject

class SubscriptionClickListener : View.OnClickListener {
    private val currentItem: Any?
    private val itemClickListener: Serializable?
    private val action: Int
    private val adapterPosition: Any?
    constructor(currentItem: Any?, itemClickListener: Serializable?, adapterPosition: Any?, action: Int) {
        this.adapterPosition = adapterPosition
        this.currentItem = currentItem
        this.itemClickListener = itemClickListener
        this.action = action
    }

    override fun onClick(v: View?) {
        when (action) { 0 -> { (currentItem as Contents).fromCarousel = (itemClickListener as String); (adapterPosition as ClickReferenceAdapter)(currentItem) }
            else -> {
                // A null or empty subscriptions list leaves selectedSubscription unchanged, and
                // when prices are equal the first plan wins. This step also runs when the click
                // deselects.
                val model      = (currentItem as SubscriptionModel)
                // saved is read before sharedModel changes. The comparison uses equals, so an
                // equal but distinct SubscriptionModel also counts as the one already selected.
                val saved      = MySubscriptionsFragment.sharedModel

                // preselect the cheapest plan
                model.subscriptions?.minByOrNull(SubscriptionsObject::price)?.let { model.selectedSubscription = it }

                // clicking the already selected model clears the selection
                MySubscriptionsFragment.sharedModel = when (saved) { model -> null else -> model }
                // notifyDataSetChanged rebinds every row, so the previously selected row redraws
                // too. If bindingAdapter is null, nothing is refreshed.
                if (saved != MySubscriptionsFragment.sharedModel) { (itemClickListener as ClickReferenceAdapter)(model)
                    (adapterPosition as SubscriptionViewHolder).bindingAdapter?.notifyDataSetChanged() }
            }
        }
    }
}
