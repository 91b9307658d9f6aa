package app.subscriptions.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import account.api.CustomerSubscriptionService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import z2c.begin.network.models.AllowedPaymentModes

class SubscriptionsViewModel(
    val dataSource: CustomerSubscriptionService,
) : ViewModel() {

    /**
     * Each operation reports through its own flow, so collectors can tell the results apart.
     */
    val subscriptionsFlow = MutableSharedFlow<Result<Any?>>()
    val detailsFlow = MutableSharedFlow<Result<Any?>>()
    val paymentResultFlow = MutableSharedFlow<Result<Any?>>()

    /** The plans screen's name for the plans flow. */
    val subscriptionsState get() = subscriptionsFlow

    /** Rows of the plans list whose chosen billing period changed. */
    val updateEvents = MutableSharedFlow<Int>()

    /** POST subscriptions/subscribe for the plan [planId] of the group [groupId]: the answer goes to paymentResultFlow. */
    fun callSubscriptionPayment(contentId: String, groupId: String, planId: String, paymentMode: AllowedPaymentModes) {
        viewModelScope.launch { SubscriptionPaymentCollector(this@SubscriptionsViewModel, groupId, planId, paymentMode).run() }
    }

    /** POST subscriptions/unsubscribe for the group [groupId]: the answer goes to detailsFlow. */
    fun callRemoveSubscription(groupId: String, planId: String) {
        viewModelScope.launch { DetailsFetcher(this@SubscriptionsViewModel, groupId).run() }
    }

}
