/*
 * Builds a HomeViewModel through a ViewModelProvider scoped to fragment. Repeated calls return the
 * same instance while the fragment's ViewModelStore holds it, and HomeViewModelFactory is
 * consulted only when none exists yet.
 */
package app.search.ui

import account.api.ApiRepository
import androidx.lifecycle.ViewModelProvider
import app.dashboard.home.HomeViewModel
import app.dashboard.home.HomeViewModelFactory
import z2c.begin.dashboard.home.search.SearchFragment

class SearchViewModelFactory(@JvmField val fragment: SearchFragment) :
    () -> HomeViewModel {

    override fun invoke(): HomeViewModel {
        // lazyRepository.value must be an ApiRepository, or this cast throws.
        val homeViewModelFactory: ViewModelProvider.Factory = HomeViewModelFactory(
            fragment.lazyRepository.value as ApiRepository,
        )
        return ViewModelProvider(
            fragment, homeViewModelFactory
        )[HomeViewModel::class.java]
    }
}
