/*
 * Routes clicks on the summary screen. Mode 0 either removes the current subscription or starts a
 * payment with the chosen plan and payment mode, and any other mode navigates up. Both action
 * paths read the fragment's state at click time and hand the request to its view model.
 */
package subscription.payment

import android.view.View
import app.ui.setLoaderVisible
import androidx.navigation.fragment.findNavController
import z2c.begin.dashboard.me.subscriptionsAndPayment.subscriptionSummary.SubscriptionSummaryFragment

// mode 0 handles the summary action button, any other mode navigates back
internal class SummaryClickListener(
    private val fragment: SubscriptionSummaryFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) =
        when (mode) {
            0 -> handleActionClick()
            else -> handleBackClick()
        }

    private fun handleBackClick() {
        fragment.findNavController().navigateUp()
    }

    private fun handleActionClick() {
        val isUnsubscribing = fragment.isUnsubscribing
        if (isUnsubscribing) {
            // The !! throws when no subscription or id is loaded, and this path shows no loader.
            fragment.viewModel.callRemoveSubscription(fragment.subscription?._id!!, "")
        } else {
            // Unlike the unsubscribe path, missing ids become empty strings here, but a missing
            // payment mode still throws on the next line.
            val subscriptionId = fragment.subscription?._id.orEmpty()
            val planId = fragment.subscription?.selectedSubscription?._id.orEmpty()
            val paymentMode = fragment.selectedPaymentMode!!
            fragment.setLoaderVisible(true)
            fragment.viewModel.callSubscriptionPayment(
                "",
                subscriptionId,
                planId,
                paymentMode
            )
        }
    }
}
