/*
 * Fills one subscription list row from the model's selectedSubscription: base price, discount
 * header, discounted price and trial badge. The discount type, compared without regard to case,
 * picks the percentage, fixed-amount or no-discount branch. Each branch sets or clears the
 * strike-through and the visibility of the views it uses, because RecyclerView reuses holders that
 * keep the state of an earlier row. The discount branches also write the discounted price string
 * back onto the model.
 */
package app.subscription.ui

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.gone
import com.bumptech.glide.visible
import z2c.begin.databinding.ItemSubscriptionBinding
import z2c.begin.network.models.SubscriptionModel

class SubscriptionViewHolder(val binding : ItemSubscriptionBinding): RecyclerView.ViewHolder(binding.root) {

    fun bindSubscription(currentItem: SubscriptionModel){

        if (currentItem.selectedSubscription != null) {
            binding.tvPrice.text = "${currentItem.selectedSubscription?.currency?.code} ${currentItem.selectedSubscription?.price}"}
        if(currentItem.selectedSubscription?.discount?.discountType.equals("PERCENTAGE", ignoreCase = true)){
             // This is integer arithmetic, and multiplying before dividing leaves truncation to
             // the last step: price 200 with discountValue 15 gives 200*15/100 = 30, so 170 is
             // shown.
             val discount = (currentItem.selectedSubscription?.price ?: 0) *
                     (currentItem.selectedSubscription?.discount?.discountValue?.toInt() ?: 0) / 100
            binding.tvDiscountHeader.text =  "${currentItem.selectedSubscription?.discount?.discountValue ?: 0} %"
            // OR adds strike-through and keeps any other paint flags already set.
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvPricePercentage.text = "${currentItem.selectedSubscription?.currency?.code} ${((currentItem.selectedSubscription?.price ?: 0) - discount)}"
            binding.tvPricePercentage.visible()
            // The same string is stored on the model, so code that reads discountedPrice later
            // sees the shown value.
            currentItem.selectedSubscription?.discountedPrice = "${currentItem.selectedSubscription?.currency?.code} ${((currentItem.selectedSubscription?.price ?: 0) - discount)}"
            binding.tvDiscountHeader.visible()
        } else if(currentItem.selectedSubscription?.discount?.discountType.equals("FIXED_AMOUNT", ignoreCase = true)) {
            binding.tvDiscountHeader.text = "${currentItem.selectedSubscription?.discount?.discountValue ?: 0} ${currentItem.selectedSubscription?.currency?.code}"
            // Here discount already holds the reduced price, not the amount off: price 200 minus a
            // fixed 15 gives 185.
            val discount = (currentItem.selectedSubscription?.price ?: 0) - (currentItem.selectedSubscription?.discount?.discountValue?.toInt() ?: 0)
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvPricePercentage.text = "${currentItem.selectedSubscription?.currency?.code} ${discount - 1}"
            binding.tvPricePercentage.visible()
            currentItem.selectedSubscription?.discountedPrice = "${currentItem.selectedSubscription?.currency?.code} $discount"
            binding.tvDiscountHeader.visible()
        }else{
            // This branch also runs when selectedSubscription is null, in which case the header
            // shows 0 and the string null.
            binding.tvDiscountHeader.text =  "${currentItem.selectedSubscription?.discount?.discountValue ?: 0} ${currentItem.selectedSubscription?.currency?.code}"
            // AND with the inverted flag clears only strike-through, which a reused holder may
            // still carry from a discounted row.
            binding.tvPrice.paintFlags = binding.tvPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv();
            binding.tvPricePercentage.gone()
            binding.tvDiscountHeader.gone()
        }

        // The trial badge shows for any non-null trial, whatever its value.
        if(currentItem.selectedSubscription?.trial == null){
            binding.tvTrial.gone()
        }else{
            binding.tvTrial.visible()
        }
    }

}
