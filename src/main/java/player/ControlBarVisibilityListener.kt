/*
 * Shows the aspectPlayer view while the player's control bar is visible and hides it otherwise,
 * logging each visibility event.
 */
package player

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent
import com.jwplayer.pub.api.events.listeners.EventListeners.OnControlBarVisibilityListener
import app.ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class ControlBarVisibilityListener(private val activity: PlayerActivity) : OnControlBarVisibilityListener {
    override fun onControlBarVisibility(event: ControlBarVisibilityEvent) {
        activity.logActivity("EVENT-CONTROLBAR_VISIBILITY $event")
        // aspectPlayer gets one of two calls depending on control bar visibility.
        if (event.visible)
            // Each event sets the view directly from event.visible, so the view follows the latest
            // event and depends on no earlier state.
            com.bumptech.glide.ViewUtils.visible(activity.binding.aspectPlayer) else com.bumptech.glide.ViewUtils.gone(activity.binding.aspectPlayer)
    }
}
