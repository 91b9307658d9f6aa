/*
 * Supplies an ApiService on demand by returning ApiClients.getAuthService() on each invocation.
 */
package app.profiles.manage

import app.network.ApiClients
import app.network.ApiService

object DefaultSessionProvider : Function0<ApiService> {
    override fun invoke(): ApiService = ApiClients.getAuthService()
}
