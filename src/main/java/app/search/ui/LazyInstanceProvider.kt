/*
 * Returns ApiClients.discoveryService.value, cast to ApiService, on each call.
 */
package app.search.ui

import app.network.ApiClients
import app.network.ApiService

object LazyInstanceProvider : () -> ApiService {
    override fun invoke(): ApiService {
        return ApiClients.discoveryService.value as ApiService
    }
}
