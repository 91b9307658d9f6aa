package app.subscriptions.ui

import results.ResultWrapper

class SubscriptionsFetcher(
    private val viewModel: SubscriptionsViewModel,
    private val planId: String,
) {

    /**
     * Emits the wrapped getCustomerSubscriptions result on subscriptionsFlow once it returns.
     */
    suspend fun run() = viewModel.subscriptionsFlow.emit(
        ResultWrapper(
           viewModel.dataSource.getCustomerSubscriptions(
                planId = planId,
            ),
        ),
    )
}
