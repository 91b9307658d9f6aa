package app.subscriptions.ui

import results.ResultWrapper
import flows.MutableEventFlow
import account.api.CustomerSubscriptionService
import androidx.lifecycle.ViewModel

class SubscriptionsViewModel(
    val dataSource: CustomerSubscriptionService,
) : ViewModel() {

    /**
     * Each operation reports through its own flow, so collectors can tell the results apart.
     */
    val subscriptionsFlow = MutableEventFlow<ResultWrapper>()
    val detailsFlow = MutableEventFlow<ResultWrapper>()
    val paymentResultFlow = MutableEventFlow<ResultWrapper>()

}
