/*
 * Shared singleton whose invoke returns ApiClients.getAuthService() on every call.
 */
package app.account

import app.network.ApiClients
import app.network.ApiService

class MyAccountDefaultLambda : Function0<ApiService> {

    companion object {
        @JvmField
        val INSTANCE = MyAccountDefaultLambda()
    }

    override
    fun invoke(): ApiService {
        val apiService = ApiClients.getAuthService()
        return apiService
    }
}
