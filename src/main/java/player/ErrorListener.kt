package player

import events.ErrorEvent
import listeners.ErrorEventListener
import ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class ErrorListener(private val activity: PlayerActivity) : ErrorEventListener {
    override fun onError(event: ErrorEvent) {
        // Errors are only logged; playback flags and saved position stay unchanged.
        logActivity(activity, "EVENT-ERROR : $event")
    }
}
