package app.home

import android.view.LayoutInflater
import account.api.ApiRepository
import app.network.ApiService
import z2c.begin.dashboard.home.home.HomeFragment

/**
 * Kind 0 builds an ApiRepository over the fragment's lazyApiService service. Other kinds return a
 * LayoutInflater, which needs an attached fragment.
 */
class ViewFactoryLambda(private val fragment: HomeFragment, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ApiRepository(fragment.lazyApiService.value as ApiService)
            else -> LayoutInflater.from(fragment.requireContext())
        }
    }
}
