/*
 * Tracks play events through activity flags. On the first play it sends a start event, seeks to
 * the stored duration value (or to -1 when the duration is unknown) and sets isPlaybackStarted. On
 * later plays it saves the position when the duration is known.
 */
package player

import com.jwplayer.pub.api.events.listeners.EventListeners.OnPlayListener
import app.ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class PlayListener(private val activity: PlayerActivity) : OnPlayListener {
    override fun onPlay() {
        activity.logActivity("EVENT-PLAY")
        if (!activity.isPlaybackStarted) {
            activity.sendAnalyticsEvent("content_started")
            if (!activity.isDurationUnknown())
                activity.jwPlayer.seek((activity.duration).toDouble())
            else
                activity.jwPlayer.seek(-1.0)
            activity.isPlaybackStarted = true
        } else {
            // Only a play that follows PauseListener's isPaused counts as a resume.
            if (activity.isPaused) {
                activity.sendAnalyticsEvent("content_resumed")
                activity.isPaused = false
                if (activity.isDurationUnknown()) activity.jwPlayer.seek(-1.0)
                // Clearing isReadyToPlay stops the 50% event from repeating until SeekListener
                // sets it again.
                if (!activity.isDurationUnknown() && activity.isReadyToPlay && activity.jwPlayer.position >= (activity.jwPlayer.duration / 2.0)
                ) {
                    activity.sendAnalyticsEvent("content_completed_50perc")
                    activity.isReadyToPlay = false
                }
            }
            if (!activity.isDurationUnknown()) activity.savePlaybackPosition(
                activity.jwPlayer.position.toFloat(),
                false
            )
        }
    }
}
