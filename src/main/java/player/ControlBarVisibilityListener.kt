package player

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent as ControlBarEvent
import com.jwplayer.pub.api.events.listeners.EventListeners.OnControlBarVisibilityListener as ControlBarEventListener
import app.ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class ControlBarVisibilityListener(private val activity: PlayerActivity) : ControlBarEventListener {
    override fun onControlBarVisibility(event: ControlBarEvent) {
        activity.logActivity("EVENT-CONTROLBAR_VISIBILITY $event")
        // aspectPlayer gets one of two calls depending on control bar visibility.
        if (event.visible)
            com.bumptech.glide.ViewUtils.visible(activity.binding.aspectPlayer) else com.bumptech.glide.ViewUtils.gone(activity.binding.aspectPlayer)
    }
}
