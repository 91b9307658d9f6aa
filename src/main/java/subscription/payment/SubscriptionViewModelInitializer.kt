/*
 * Builds the SubscriptionsViewModel scoped to the summary fragment, through a factory given the
 * fragment's lazy subscription service cast to CustomerSubscriptionService. ViewModelProvider
 * keeps one instance per fragment store, so repeated invoke() calls return the same view model.
 */
package subscription.payment

import account.api.CustomerSubscriptionService
import androidx.lifecycle.ViewModelProvider
import app.subscriptions.ui.SubscriptionViewModelFactory
import app.subscriptions.ui.SubscriptionsViewModel
import z2c.begin.dashboard.me.subscriptionsAndPayment.subscriptionSummary.SubscriptionSummaryFragment

internal class SubscriptionViewModelInitializer(
    private val fragment: SubscriptionSummaryFragment
) : Function0<SubscriptionsViewModel> {

    override fun invoke() =
        ViewModelProvider(
            fragment, SubscriptionViewModelFactory(
                fragment.lazySubscriptionService.value as CustomerSubscriptionService
            )
        ).get(SubscriptionsViewModel::class.java)
}
