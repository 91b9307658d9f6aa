package app.silentlogin

import account.api.AuthService
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthViewModel
import app.auth.ViewModelFactory
import app.ui.hideLoader
import app.ui.showToastSafe
import z2c.begin.dashboard.me.silentLogin.SilentLoginTvFragment

/** The TV login screen's AuthViewModel, scoped to the screen, on the AuthService of its callbackLazy. */
class PinViewModelInitializer(private val fragment: SilentLoginTvFragment) : () -> AuthViewModel {
    override fun invoke(): AuthViewModel =
        ViewModelProvider(fragment, ViewModelFactory(fragment.callbackLazy.value as AuthService))[AuthViewModel::class.java]
}

/** The TV login's messages (a verified code, or the error): shown, and the code field cleared for another try. */
fun PinObserver(fragment: SilentLoginTvFragment): suspend (String) -> Unit = { message ->
    fragment.hideLoader()
    fragment.showToastSafe(message)
    fragment.binding.pinView.setText("")
}
