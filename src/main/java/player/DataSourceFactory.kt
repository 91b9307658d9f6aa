/*
 * Builds a value chosen by kind from the player activity: 0 gives a continue-watching sender, 1 an
 * account API holder, and any other value the player's current position.
 */
package player

import account.api.AccountApiHolder
import account.api.ContinueWatchingSender
import app.network.ApiService
import z2c.begin.dashboard.player.PlayerActivity

class DataSourceFactory(
    private val activity: PlayerActivity,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                ContinueWatchingSender(activity.lazyContinueWatchingApiService.value as ApiService)
            }

            1 -> AccountApiHolder(activity.lazyAccountApiService.value as ApiService)

            else -> {
                activity.jwPlayer.position
            }
        }
    }
}
