/*
 * Creates a PlayerViewModel with its two data sources for ViewModelProvider. A requested class
 * that PlayerViewModel can be assigned to gets the new instance through an unchecked cast, and any
 * other class throws IllegalArgumentException.
 */
package player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.api.AccountApiHolder
import account.api.ContinueWatchingSender

class PlayerViewModelFactory(
    private val playerDataSource: AccountApiHolder,
    private val continueWatchingDataSource: ContinueWatchingSender
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PlayerViewModel::class.java)) {
            return PlayerViewModel(playerDataSource, continueWatchingDataSource) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
