/*
 * On each time update, sends the 50% analytics event when isReadyToPlay is set, the position is at
 * least 100 and lies within 0.1 of the midpoint, then clears isReadyToPlay.
 */
package player

import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.listeners.EventListeners.OnTimeListener
import z2c.begin.dashboard.player.PlayerActivity

class TimeUpdateListener(private val activity: PlayerActivity) : OnTimeListener {
    override fun onTime(event: TimeEvent) {
        // Reports the 50% milestone once playback reaches the midpoint
        if (activity.isReadyToPlay && activity.jwPlayer.position - 0 >= 100
            && !activity.isDurationUnknown() && Math.abs(activity.jwPlayer.position - (activity.jwPlayer.duration / 2.0)) <= 0.1
        ) {
            // For example, with a duration of 400, positions from 199.9 to 200.1 qualify.
            activity.sendAnalyticsEvent("content_completed_50perc")
            activity.isReadyToPlay = false
        }
    }
}
