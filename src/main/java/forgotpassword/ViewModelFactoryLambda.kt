/*
 * Produces the fragment's AuthViewModel by wrapping its lazyListener, cast to AuthService, in a
 * ViewModelFactory. It then asks a fragment-scoped ViewModelProvider, so repeated calls on the
 * same fragment return the stored instance.
 */
package forgotpassword

import account.api.AuthService
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthViewModel
import app.auth.ViewModelFactory
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment

class ViewModelFactoryLambda(val fragment: ForgotPasswordFragment) : Function0<AuthViewModel> {
    override fun invoke(): AuthViewModel {
        val factory = ViewModelFactory(fragment.lazyListener as AuthService)
        return ViewModelProvider(fragment, factory).get(AuthViewModel::class.java)
    }
}
