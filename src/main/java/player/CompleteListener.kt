/*
 * Handles the player's completion event by sending a completion analytics event, marking the
 * content finished and saving a position of zero. A logged-out user is first shown a subscribe
 * popup, and its login and subscribe actions both call playPause and fetchUser. The handler then
 * returns early and skips the episode check. For a logged-in user who is not in continue-watching
 * mode, an empty or missing episode list is only logged.
 */
package player

import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.listeners.EventListeners.OnCompleteListener
import app.state.PrefsStore
import app.ui.logActivity
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.dashboard.player.PlayerActivity

class CompleteListener(private val activity: PlayerActivity) : OnCompleteListener {
    override fun onComplete(event: CompleteEvent) {
        activity.logActivity("EVENT-COMPLETE : $event")
        if (!PrefsStore.isUserLoggedIn()) {
            activity.logActivity("showSubscriptionAlert()")
            val action = {
                activity.playPause()
                activity.fetchUser()
            }

            activity.apply {
                showSubscribeNowPopup(
                    onLoginClicked = {
                        activity.playPause()
                        activity.fetchUser()
                    },
                    onSubscribeClicked = action
                )
            }
            activity.sendAnalyticsEvent("content_completed")
            activity.isContentFinished = true
            activity.savePlaybackPosition(0f, true)
            return
        }
        // The episode check only writes a log line and changes no state.
        if (!activity.playerBundle.isContinueWatching) {
            ContentDetailsFragment.currentEpisodeData?.episodes.let {
                if (it.isNullOrEmpty()) {
                    activity.logActivity("episodes list is isNullOrEmpty !!")
                }
            }
        }
        activity.sendAnalyticsEvent("content_completed")
        activity.isContentFinished = true
        activity.savePlaybackPosition(0f, true)

    }
}
