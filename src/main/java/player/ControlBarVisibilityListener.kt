package player

import app.player.bridge.PlayerEventBridge
import events.ControlBarEvent
import listeners.ControlBarEventListener
import ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class ControlBarVisibilityListener(private val activity: PlayerActivity) : ControlBarEventListener {
    override fun onControlBarVisibility(event: ControlBarEvent) {
        logActivity(activity, "EVENT-CONTROLBAR_VISIBILITY $event")
        // The event's player must be a PlayerEventBridge or the cast throws; aspectPlayer gets one
        // of two calls depending on control bar visibility.
        if ((event.player as PlayerEventBridge).model.controlBarVisible)
            com.bumptech.glide.c_2.t(activity.binding.aspectPlayer) else com.bumptech.glide.c_2.j(activity.binding.aspectPlayer)
    }
}
