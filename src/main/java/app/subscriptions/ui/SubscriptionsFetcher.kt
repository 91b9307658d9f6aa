/*
 * Fetches the subscriptions for planId, passed as the customer id, and emits the result on
 * subscriptionsFlow.
 */
package app.subscriptions.ui

class SubscriptionsFetcher(
    private val viewModel: SubscriptionsViewModel,
    private val planId: String,
) {

    suspend fun run() = viewModel.subscriptionsFlow.emit(
           viewModel.dataSource.getCustomerSubscriptions(
                customerId = planId,
            ),
    )
}
