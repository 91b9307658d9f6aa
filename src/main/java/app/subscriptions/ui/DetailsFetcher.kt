package app.subscriptions.ui

import results.ResultWrapper

class DetailsFetcher(
    private val viewModel: SubscriptionsViewModel,
    private val planId: String,
) {

    /**
     * Calls removeCustomerSubscription with planId as id and emits the wrapped result on
     * detailsFlow.
     */
    suspend fun run() = viewModel.detailsFlow.emit(
        ResultWrapper(
            viewModel.dataSource.removeCustomerSubscription(
               productId = "",
               id = planId,
            ),
        ),
    )
}
