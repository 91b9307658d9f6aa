package app.main

import account.api.MainDataSource
import app.network.ApiService
import z2c.begin.main.MainActivity

/** Lambda for [MainActivity]: [kind] 0 creates the [MainDataSource], other kinds finish the activity. */
class MainActivityLambda(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any {

    /**
     * Only kind 0 returns a data source; kind 1 and every other kind finish the activity and yield
     * Unit.
     */
    override fun invoke(): Any = when (kind) {
        // lazyInstallHelper must hold an ApiService, or this cast throws.
        0 -> MainDataSource(apiService = activity.lazyInstallHelper.value as ApiService)
        1 -> activity.finish()
        else -> activity.finish()
    }
}
