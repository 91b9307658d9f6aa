package signup

import account.api.AuthService
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthViewModel
import app.auth.ViewModelFactory
import z2c.begin.authentication.register.RegisterFragment

/** The sign-up screen's AuthViewModel, built by the factory on the screen's AuthService. */
class AuthViewModelLambda(private val fragment: RegisterFragment) : () -> AuthViewModel {
    override fun invoke(): AuthViewModel =
        ViewModelProvider(fragment, ViewModelFactory(fragment.authService as AuthService))[AuthViewModel::class.java]
}
