package app.dashboard.home

import account.api.ApiRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(private val dataSource: ApiRepository) :
    ViewModelProvider.Factory {
    /**
     * isAssignableFrom also accepts a supertype of HomeViewModel, such as ViewModel itself; any
     * other class throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Check if the requested ViewModel is assignable from HomeViewModel
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(dataSource) as T
        }
        // If it's not, throw an exception
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
