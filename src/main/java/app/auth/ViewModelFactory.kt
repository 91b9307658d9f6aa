/*
 * Lets ViewModelProvider build the sign-in screens' AuthViewModel around one AuthService.
 */
package app.auth

import account.api.AuthService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the sign-in screens' AuthViewModel on [dataSource]. */
class ViewModelFactory(private val dataSource: AuthService) : ViewModelProvider.Factory {
    /**
     * Whatever modelClass asks for, an AuthViewModel is returned, unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AuthViewModel(dataSource) as T
}
