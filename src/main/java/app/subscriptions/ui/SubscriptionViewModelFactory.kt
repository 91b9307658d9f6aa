/*
 * Creates SubscriptionsViewModel instances wired to the given subscription service for
 * ViewModelProvider; any other requested class makes create throw IllegalArgumentException.
 */
package app.subscriptions.ui

import account.api.CustomerSubscriptionService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SubscriptionViewModelFactory(
    private val dataSource: CustomerSubscriptionService,
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        // isAssignableFrom also accepts ViewModel or any other supertype of
        // SubscriptionsViewModel.
        if (modelClass.isAssignableFrom(SubscriptionsViewModel::class.java)) {
            return SubscriptionsViewModel(
                dataSource = dataSource
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
