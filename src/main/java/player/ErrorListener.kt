/*
 * Receives player error events and only logs them through the activity, leaving playback state and
 * analytics untouched.
 */
package player

import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.listeners.EventListeners.OnErrorListener
import app.ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class ErrorListener(private val activity: PlayerActivity) : OnErrorListener {
    override fun onError(event: ErrorEvent) {
        activity.logActivity("EVENT-ERROR : $event")
    }
}
