package authentication.register.support

import account.api.AuthService
import app.network.ApiService
import z2c.begin.authentication.register.RegisterFragment

/** Kind 0 builds the screen's AuthService; any other kind is the back action. */
class RegisterLambda(private val fragment: RegisterFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> AuthService(fragment.apiService as ApiService)
        else -> fragment.goBack()
    }
}
