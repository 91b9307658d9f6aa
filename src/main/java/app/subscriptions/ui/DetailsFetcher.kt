package app.subscriptions.ui

class DetailsFetcher(
    private val viewModel: SubscriptionsViewModel,
    private val planId: String,
) {

    /**
     * Calls removeCustomerSubscription with planId (the subscription group's id) as the group id
     * and emits the result on detailsFlow.
     */
    suspend fun run() = viewModel.detailsFlow.emit(
            viewModel.dataSource.removeCustomerSubscription(
               customerId = planId,
               subscriptionId = "",
            ),
    )
}
