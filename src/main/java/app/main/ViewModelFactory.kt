/*
 * Factory for ViewModelProvider that builds MainViewModel around the MainDataSource it was given.
 */
package app.main

import account.api.MainDataSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Constructs [MainViewModel] with an injected [MainDataSource]; used as the VM factory. */
class ViewModelFactory(mainDS: MainDataSource) : ViewModelProvider.Factory {

    private val dataSource: MainDataSource = mainDS

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also accepts supertypes such as ViewModel itself. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MainViewModel(dataSource) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
