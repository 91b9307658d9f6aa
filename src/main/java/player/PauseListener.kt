/*
 * On pause, sends a pause analytics event and continue-watching data, and saves the current
 * position when the duration is known. It then sets isPaused, which PlayListener reads to report a
 * resume.
 */
package player

import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.listeners.EventListeners.OnPauseListener
import app.ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class PauseListener(private val activity: PlayerActivity) : OnPauseListener {
    override fun onPause(pauseEvent: PauseEvent) {
        activity.logActivity("EVENT-PAUSE : $pauseEvent ")
        activity.sendAnalyticsEvent("content_paused")
        activity.sendContinueWatchingData()
        if (!activity.isDurationUnknown()) activity.savePlaybackPosition(pauseEvent.player.position.toFloat(), false)
        activity.isPaused = true
    }
}
