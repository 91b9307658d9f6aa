package player

import app.player.bridge.PlayerEventBridge
import events.SeekEvent
import listeners.SeekEventListener
import ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class SeekListener(private val activity: PlayerActivity) : SeekEventListener {
    override fun onSeek(seekEvent: SeekEvent) {
        logActivity(activity, "EVENT-SEEK : ${seekEvent.position} ")
        if (!activity.isDurationUnknown()) activity.savePlaybackPosition((seekEvent.player as PlayerEventBridge).model.position.toFloat(), false)
        // Seeking past the midpoint leaves the flag unchanged, so the 50% event is not re-armed
        // there.
        if (activity.jwPlayer.model.position <= activity.jwPlayer.model.duration / 2) activity.isReadyToPlay = true
    }
}
