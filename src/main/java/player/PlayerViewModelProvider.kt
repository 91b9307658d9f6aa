/*
 * Obtains the activity-scoped PlayerViewModel, building the factory from the activity's lazily
 * created account holder and continue-watching sender. ViewModelProvider returns the existing
 * instance if one already exists for this activity.
 */
package player

import androidx.lifecycle.ViewModelProvider
import account.api.AccountApiHolder
import account.api.ContinueWatchingSender
import z2c.begin.dashboard.player.PlayerActivity

class PlayerViewModelProvider(
    private val activity: PlayerActivity
) : Function0<PlayerViewModel> {
    override fun invoke(): PlayerViewModel {
        val factory = PlayerViewModelFactory(
            activity.lazyAccountApiHolder.value as AccountApiHolder,
            activity.lazyContinueWatchingSender.value as ContinueWatchingSender
        )
        return ViewModelProvider(activity, factory)
            .get(PlayerViewModel::class.java)
    }
}
