package app.main

import account.api.MainDataSource
import androidx.lifecycle.ViewModelProvider
import z2c.begin.main.MainActivity

/**
 * Resolves [MainViewModel] via [ViewModelProvider] using a [ViewModelFactory] wired
 * to the activity's [MainDataSource].
 */
class ViewModelInitializer(private val activity: MainActivity) : () -> MainViewModel {

    override fun invoke(): MainViewModel {
        val dataSource = activity.lazyNavigationHelper.value as MainDataSource
        val factory = ViewModelFactory(dataSource)
        // ViewModelProvider hands back the instance already stored for this activity, so the
        // factory and this dataSource are used only on the first request.
        return ViewModelProvider(activity, factory)[MainViewModel::class.java]
    }
}
