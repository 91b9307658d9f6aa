/*
 * Reacts to the outcome of a remove-autopay request on the summary screen. After hiding the
 * loader, a response whose success flag is true shows a confirmation and pops back, and a false
 * flag shows an autopay error toast. A failed Result shows the generic retry message and logs the
 * exception.
 */
package subscription.payment

import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import androidx.navigation.fragment.findNavController
import z2c.begin.R
import z2c.begin.dashboard.me.subscriptionsAndPayment.subscriptionSummary.SubscriptionSummaryFragment
import z2c.begin.network.models.AddCustomerSubscriptionResponse

internal class RemoveSubscriptionResultHandler(
    private val result: Result<AddCustomerSubscriptionResponse>,
    private val fragment: SubscriptionSummaryFragment
) {

    fun handle() {
        fragment.hideLoader()
        if (result.isSuccess) {
            // A null body or a null flag counts as false, so the screen stays where it is.
            val isSuccessful = result.getOrNull()?.success ?: false
            if (isSuccessful) {
                fragment.showToastSafe(fragment.getString(R.string.autopay_removed_successfully))
                fragment.findNavController().navigateUp()
            } else {
                fragment.showToastSafe(fragment.getString(R.string.autopay_error))
            }
        }
        result.exceptionOrNull()?.also {
            val errorMessage = fragment.getString(R.string.something_went_wrong_please_retry)
            fragment.showToastSafe(errorMessage)
            fragment.logFragment("removeCustomerSubscriptionState: ${it.localizedMessage}")
        }
    }
}
