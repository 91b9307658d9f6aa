/*
 * Runs one subscribe call on the view model's data source, passing planId as the customer id and
 * productId as the subscription id, and emits the result on paymentResultFlow.
 */
package app.subscriptions.ui

import z2c.begin.network.models.AllowedPaymentModes

class SubscriptionPaymentCollector(
    private val viewModel: SubscriptionsViewModel,
    private val planId: String,
    private val productId: String,
    private val paymentModes: AllowedPaymentModes,
) {

    suspend fun run() = viewModel.paymentResultFlow.emit(
            viewModel.dataSource.addCustomerSubscription(
                customerId = planId,
                subscriptionId = productId,
                paymentModes = paymentModes,
            ),
    )
}
