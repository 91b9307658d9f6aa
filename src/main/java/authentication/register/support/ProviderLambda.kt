package authentication.register.support

import app.network.ApiClients

/** The ApiService the sign-up screen's AuthService talks to. */
object ProviderLambda : () -> Any {
    override fun invoke(): Any = ApiClients.getAuthService()
}
