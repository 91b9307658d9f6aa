/*
 * The type field picks the behaviour: 0 builds an AuthService from the fragment's lazyFactory cast
 * to ApiService, and any other value calls handleBack and returns Unit.
 */
package forgotpassword

import account.api.AuthService
import app.network.ApiService
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment

class ViewModelLambda(val fragment: ForgotPasswordFragment, val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        if (type != 0) {
            fragment.handleBack()
            return Unit
        }
        return AuthService(fragment.lazyFactory as ApiService)
    }
}
