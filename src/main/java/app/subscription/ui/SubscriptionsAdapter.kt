/*
 * Binds a list of SubscriptionModel entries into RecyclerView rows, each built from an
 * ItemSubscriptionBinding. A full bind compares each item with MySubscriptionsFragment.sharedModel
 * to decide whether the row is the current plan. It then toggles views, loads up to five media
 * images with Glide, rebuilds one inflated view per pricing option and sets the price text. Row
 * clicks go to itemSelectedListener, pricing-label clicks go to itemClickListener with the row and
 * option indices, and the unsubscribe view goes to unsubscribeListener. A payload-aware bind lets
 * an "update_promo" payload rerun only the holder's bindSubscription step.
 */
package app.subscription.ui

import app.ui.adapters.ActionClickListener
import app.ui.adapters.SubscriptionClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewUtils
import contentdetails.ClickReferenceAdapter
import z2c.begin.databinding.ItemSubscriptionBinding
import itemclicks.ItemClickRef
import app.ui.SubscriptionClickListener as PricingOptionClickListener
import z2c.begin.R
import z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions.MySubscriptionsFragment
import z2c.begin.network.models.SubscriptionModel

/**
 * Items are read by position on every bind, so changes to the list need matching adapter
 * notifications for rows to stay in sync.
 */
class SubscriptionsAdapter(
    val items: ArrayList<SubscriptionModel>,
    val context: Context,
    val unsubscribeListener: ClickReferenceAdapter,
    val itemSelectedListener: ClickReferenceAdapter,
    val itemClickListener: ItemClickRef,
    val inflater: LayoutInflater
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val labelCache = LinkedHashMap<Int, Int>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns SubscriptionViewHolder; any
        // other holder type would throw ClassCastException.
        val subscriptionViewHolder = holder as SubscriptionViewHolder
        val subscription = items.get(position)
        val selectedLabelPosition = labelCache.get(position)

        subscriptionViewHolder.binding.apply {
            // The match uses ==, that is equals on SubscriptionModel, so which row counts as the
            // plan depends on how that class defines equality.
            rlSubscription.isActivated = subscription == MySubscriptionsFragment.sharedModel

            tvName.text = subscription.name
            tvDescription.text = subscription.description

            val isPlan = subscription == MySubscriptionsFragment.sharedModel

            if (isPlan) {
                ViewUtils.gone(tvSubscribe)
                ViewUtils.visible(llPricingOptions)
                val discount = subscription.subscriptions?.getOrNull(position)?.discount
                if (discount != null) {
                    if (subscription.subscriptions?.getOrNull(position)?.discount?.discountValue == 0){
                        ViewUtils.gone(tvDiscountHeader)
                    } else {
                        ViewUtils.visible(tvDiscountHeader)
                    }
                } else {
                    ViewUtils.gone(tvDiscountHeader)
                }
            } else {
                ViewUtils.gone(tvSubscribe)
                ViewUtils.gone(llPricingOptions)
                ViewUtils.gone(tvTrial)
                ViewUtils.gone(tvDiscount)
                ViewUtils.gone(tvDiscountHeader)
            }

            rlSubscription.setOnClickListener(SubscriptionClickListener(subscription, itemSelectedListener, subscriptionViewHolder, 1))

            // The unsubscribe control is shown only for items already subscribed.
            if (subscription.isSubscribed){
                ViewUtils.visible(tvUnsubscribe)
                ViewUtils.gone(tvSubscribe)
            } else {
                ViewUtils.gone(tvUnsubscribe)
                ViewUtils.gone(tvSubscribe)
            }

            val images = subscription.medias ?: listOf()

            val imgViews = listOf(ivMedia1, ivMedia2, ivMedia3, ivMedia4, ivMedia5)

            // Holders are recycled, so every image view is hidden first; otherwise a row with
            // fewer media would keep images from an earlier binding.
            imgViews.forEach { imageView ->
                ViewUtils.gone(imageView)
            }

            // take caps the count at the five views. For example, seven medias fill ivMedia1 to
            // ivMedia5, while two medias show only the first two.
            images.take(imgViews.size).forEachIndexed { mediaIdx, mediaModel ->
                ViewUtils.visible(imgViews[mediaIdx])
                Glide.with(context).load(mediaModel.url).into(imgViews[mediaIdx])
            }

            val subscriptionPeriod = subscription.subscriptions ?: mutableListOf()

            // This is the row index handed to each option's listener; it is NO_POSITION (-1) while
            // the holder has no current adapter position.
            val parent = subscriptionViewHolder.adapterPosition
            // Options are rebuilt on every bind; clearing first stops a recycled row from stacking
            // views left by earlier bindings.
            llPricingOptions.removeAllViews()

            subscriptionPeriod.forEachIndexed { bcIdx, period ->
                val contentView = inflater.inflate(R.layout.item_subscription_period, llPricingOptions, false)
                val label = contentView.findViewById<TextView>(R.id.tvBillingType)!!

                label.text = period.billingType.name
                // Only the option equal to the shared model's selectedSubscription is activated;
                // with no shared model the comparison is against null, so none is.
                contentView.isActivated = period == MySubscriptionsFragment.sharedModel?.selectedSubscription

                // bcIdx is the option's index within this row's list, paired with parent so the
                // listener can locate both.
                label.setOnClickListener(
                    PricingOptionClickListener(
                        period,
                        llPricingOptions,
                        contentView,
                        itemClickListener,
                        parent,
                        bcIdx
                    )
                )

                llPricingOptions.addView(contentView)
            }

            subscription.subscriptions?.let { subs ->
                subs.forEach { subsObj ->
                    subsObj.trial?.apply {
                        // Zero-length trials are skipped. Otherwise the last subscription with a
                        // trial decides, because each active one shows the text and each inactive
                        // one hides it. For example, [active 7-day, inactive 14-day] ends hidden.
                        if (trialDuration != 0){
                            if(subsObj.isActive) {
                                ViewUtils.visible(tvTrial)
                                val label = "Get a $trialDuration Day Free Trial"
                                tvTrial.text = label
                            }
                            else ViewUtils.gone(tvTrial)
                        }
                    }

                }
            }

            // A cached value wins; otherwise the selected plan's price or the cheapest option
            val label = if (selectedLabelPosition != null) {
                selectedLabelPosition.toString()
            } else if (subscription == MySubscriptionsFragment.sharedModel){
                // The plan row shows the selected option as currency code and price, such as "USD
                // 9.99", or an empty text when nothing is selected.
                subscription.selectedSubscription?.let {
                    val cur = it.currency.code
                    val amt = it.price

                    "$cur $amt"
                } ?: run {
                    ""
                }
            } else subscription.subscriptions?.minByOrNull { it.price }?.let {
                "Starting from ${it.currency.code} ${it.price}"
            } ?: ""

            // Other rows show the cheapest option: prices 4.99 and 2.99 in EUR give "Starting from
            // EUR 2.99", and no options give an empty text.
            tvPrice.text = label

            // Tapping unsubscribe hands this subscription to unsubscribeListener through
            // ActionClickListener.
            tvUnsubscribe.setOnClickListener(ActionClickListener(8, unsubscribeListener, subscription))

            // bindSubscription runs after every field above is set; the payload path calls it on
            // its own.
            subscriptionViewHolder.bindSubscription(subscription)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val subscriptionVH = holder as SubscriptionViewHolder
        val subscription = items.get(position)

        // Only the first payload is inspected; any other payload, or an empty list, falls back to
        // the full bind.
        if (payloads.isNotEmpty()){
            when (payloads.get(0)){
                "update_promo" -> subscriptionVH.bindSubscription(subscription)
                else -> onBindViewHolder(subscriptionVH, position)
            }
        } else onBindViewHolder(subscriptionVH, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation uses the parent's context, not the adapter's inflater; the holder keeps the
        // binding for onBindViewHolder.
        val binding = ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionViewHolder(binding)
    }
}
