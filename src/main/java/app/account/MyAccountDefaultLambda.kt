package app.account

import account.api.AccountApi
import app.network.ApiClients
import kotlin.jvm.functions.Function0

/**
 * Supplier that returns ApiClients.getAuthService() on each call; INSTANCE is one shared,
 * stateless copy.
 */
class MyAccountDefaultLambda : Function0<AccountApi> {

    companion object {
        @JvmField
        val INSTANCE = MyAccountDefaultLambda()
    }

    override
    fun invoke(): AccountApi {
        val holder = ApiClients.holder
        val apiService = ApiClients.getAuthService()
        return apiService
    }
}
