/*
 * Parses a plan from JSON, binds it into an inflated item layout, and checks that the percentage
 * discount is written both to the model's discountedPrice and to the price view.
 */
package app.subscription.ui

import android.view.LayoutInflater
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import z2c.begin.databinding.ItemSubscriptionBinding
import z2c.begin.network.models.SubscriptionModel

/** The plan card's percentage discount: the price shown is the price the summary reads back. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewHolderTest {
    @Test
    fun percentageDiscountShowsTheStoredDiscountedPrice() {
        // 999 less 20 percent is 799.2, yet both places expect PKR 800, so these assertions pin
        // whatever rounding bindSubscription applies. The header shows the raw value followed by a
        // spaced percent sign.
        val plan = Gson().fromJson(
            """{"selectedSubscription": {"price": 999, "currency": {"code": "PKR"},
               "discount": {"discountType": "PERCENTAGE", "discountValue": 20}}}""",
            SubscriptionModel::class.java,
        )
        val binding = ItemSubscriptionBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
        SubscriptionViewHolder(binding).bindSubscription(plan)
        assertEquals("PKR 800", plan.selectedSubscription!!.discountedPrice)
        assertEquals("PKR 800", binding.tvPricePercentage.text.toString())
        assertEquals("20 %", binding.tvDiscountHeader.text.toString())
    }
}
