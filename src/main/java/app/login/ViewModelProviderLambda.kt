/*
 * Returns the fragment-scoped AuthViewModel; ViewModelProvider reuses an existing instance and
 * uses the factory, built on the lazily held AuthService, only to create one.
 */
package app.login

import account.api.AuthService
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthViewModel
import app.auth.ViewModelFactory
import z2c.begin.authentication.login.LoginFragment

class ViewModelProviderLambda(
    private val fragment: LoginFragment,
) : () -> AuthViewModel {
        override fun invoke(): AuthViewModel =
            ViewModelProvider(
                fragment,
                ViewModelFactory(fragment.lazyNavigator.value as AuthService)
            )[AuthViewModel::class.java]
    }
