/*
 * Lets a ViewModelProvider build AddProfileViewModel around the given AccountApi. Any other
 * requested class throws IllegalArgumentException.
 */
package viewmodel

import account.api.AccountApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the Me section's AddProfileViewModel on [accountApi]. */
class MeViewModelFactory(private val accountApi: AccountApi) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for AddProfileViewModel or any supertype of it, ViewModel included.
        if (modelClass.isAssignableFrom(AddProfileViewModel::class.java)) {
            return AddProfileViewModel(accountApi) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
