/*
 * Supplies the fragment's HomeViewModel on demand: invoke reads the fragment's lazy repository,
 * wraps it in a HomeViewModelFactory and asks a ViewModelProvider scoped to the fragment for the
 * model.
 */
package app.home

import account.api.ApiRepository
import androidx.lifecycle.ViewModelProvider
import app.dashboard.home.HomeViewModel
import app.dashboard.home.HomeViewModelFactory
import kotlin.jvm.internal.Lambda
import z2c.begin.dashboard.home.home.HomeFragment

// ── viewModelProvider ─────────────────────────────────────────────────────
class HomeViewModelProviderLambda(
    val homeFragment: HomeFragment,
) : Lambda<HomeViewModel>(0), Function0<HomeViewModel> {

    override fun invoke(): HomeViewModel {
        val apiRepository = homeFragment.lazyRepository.value
        val viewModelFactory = HomeViewModelFactory(apiRepository as ApiRepository)
        // ViewModelProvider returns a model already kept for the fragment, so the factory builds
        // one only on first use.
        return ViewModelProvider(homeFragment, viewModelFactory).get(HomeViewModel::class.java)
    }
}
