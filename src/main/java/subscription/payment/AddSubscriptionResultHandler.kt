/*
 * Reacts to the outcome of an add-subscription request on the summary screen. It first hides the
 * loader. On success it either shows an error toast when the response has no checkout URL, or
 * navigates to the payment screen with a Bundle holding the URL, the payment mode, the billing
 * type and the selected plan as JSON. A failed Result instead shows a generic retry toast and logs
 * the exception text. The fragment's selection, subscription and binding are read at the moment
 * handle() runs.
 */
package subscription.payment

import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.widget.TextView
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import z2c.begin.R
import z2c.begin.dashboard.me.subscriptionsAndPayment.bSecurePayment.BSecurePaymentFragment
import z2c.begin.dashboard.me.subscriptionsAndPayment.subscriptionSummary.SubscriptionSummaryFragment
import z2c.begin.network.models.AddCustomerSubscriptionResponse

internal class AddSubscriptionResultHandler(
    private val result: Result<AddCustomerSubscriptionResponse>,
    private val fragment: SubscriptionSummaryFragment
) {

    /**
     * Kotlin's Result is either success or failure, so exactly one of the two top-level blocks
     * acts.
     */
    fun handle() {
        fragment.hideLoader()
        if (result.isSuccess) {
            val checkoutUrl = result.getOrNull()?.gatewayResponse?.checkout_url
            // An empty URL counts the same as a missing one, and the server's message is preferred
            // over the generic text.
            if (checkoutUrl.isNullOrEmpty()) {
                val errorMessage = result.getOrNull()?.message ?: fragment.getString(R.string.something_went_wrong_please_retry)
                fragment.showToastSafe(errorMessage)
                fragment.logFragment("addCustomerSubscriptionState: checkoutURL is null or empty: $checkoutUrl")
            } else {
                // Set before navigate() so the flag is already true when the destination opens.
                BSecurePaymentFragment.shouldReload = true
                // The mode the user picked in the cards.
                val selectedPaymentModeName = fragment.selectedPaymentMode?.name ?: ""
                // The billing type comes from the text on screen, and the cast throws if binding.plan
                // is not a TextView.
                val billingTypeName = (fragment.binding.plan as TextView).text.toString()
                // Gson turns a null plan into the string "null", so this value is never null even
                // when no plan is selected.
                val selectedSubscriptionString = Gson().toJson(fragment.subscription?.selectedSubscription)

                fragment.findNavController().navigate(
                    R.id.action_subscriptionSummaryFragment_to_BSecurePaymentFragment,
                    Bundle().apply {
                        // The keys are plain string literals, so the receiving screen must read
                        // them with the same spelling.
                        putString("BUNDLE_KEY_CHECKOUT_URL", checkoutUrl)
                        putString("BUNDLE_KEY_PAYMENT_METHOD", selectedPaymentModeName)
                        putString("BUNDLE_KEY_BILLING_TYPE", billingTypeName)
                        putString("BUNDLE_KEY_SELECTED_SUBSCRIPTION", selectedSubscriptionString)
                    },
                    null
                )
                // The event is sent only if navigate() returned without throwing.
                AnalyticsDispatcher.trackEvent("payment_next_clicked")
            }
        }
        // The exception text goes only to the log; the user always sees the generic message.
        result.exceptionOrNull()?.also {
            val errorMessage = fragment.getString(R.string.something_went_wrong_please_retry)
            fragment.showToastSafe(errorMessage)
            fragment.logFragment("addCustomerSubscriptionState: ${it.localizedMessage}")
        }
    }
}
