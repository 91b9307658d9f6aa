/*
 * Returns ApiClients.subscriptionService.value cast to ApiService; the cast throws if it is not
 * one.
 */
package subscription.payment

import app.network.ApiClients
import app.network.ApiService

internal object LazyViewModelGetter : Function0<ApiService> {
    override fun invoke() = ApiClients.subscriptionService.value as ApiService
}
