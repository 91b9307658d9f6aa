/*
 * After each seek, saves the new position when the duration is known. It also sets isReadyToPlay
 * again whenever the player sits at or before half the duration, so the 50% event can fire once
 * more.
 */
package player

import com.jwplayer.pub.api.events.SeekEvent
import com.jwplayer.pub.api.events.listeners.EventListeners.OnSeekListener
import app.ui.logActivity
import z2c.begin.dashboard.player.PlayerActivity

class SeekListener(private val activity: PlayerActivity) : OnSeekListener {
    override fun onSeek(seekEvent: SeekEvent) {
        activity.logActivity("EVENT-SEEK : ${seekEvent.position} ")
        if (!activity.isDurationUnknown()) activity.savePlaybackPosition(seekEvent.player.position.toFloat(), false)
        if (activity.jwPlayer.position <= activity.jwPlayer.duration / 2) activity.isReadyToPlay = true
    }
}
