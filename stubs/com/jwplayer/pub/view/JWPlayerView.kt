// Stand-in for the JW Player SDK's player view (com.jwplayer.pub.view.JWPlayerView; the SDK is not served): builds its
// player through the engine's PlayerFactory, as the SDK's view does, with the web player in a GuardedWebView, and shows
// the player's errors (the licence refusal among them) over the video; the page's initialization interface is
// registered on the web view (SwitchRunnable 7).
package com.jwplayer.pub.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.dispatch.SwitchRunnable
import app.fullscreen.PlayerFactory
import app.playback.PlaybackConfig
import app.player.bridge.PlayerEventBridge
import app.player.web.GuardedWebView
import app.webinterface.InitializationHandler
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.EventListeners
import features.PlayerFeatures
import playerconfig.AdsConfig

class JWPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var player: PlayerEventBridge? = null

    /** The player, built on first use; the view's activity is its lifecycle owner. */
    fun getPlayer(): JWPlayer = player ?: run {
        val webView = GuardedWebView(context)
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        PlayerFactory.createPlayer(context, context as LifecycleOwner, this, this, webView,
            AdsConfig().apply { options = PlayerConfig.Builder().build() }, PlaybackConfig(),
            PlayerFeatures(context, 0)).also {
            player = it
            // The page reports its licence key's edition to the script executor through this interface.
            webView.post(SwitchRunnable(7, InitializationHandler(it.itemListener.jsExecutor), webView))
            it.addListener(EventType.ERROR, object : EventListeners.OnErrorListener {
                override fun onError(event: ErrorEvent) = showError(event.message)
            })
        }
    }

    private var errorView: TextView? = null

    private fun showError(message: String) {
        val view = errorView ?: TextView(context).also {
            it.gravity = Gravity.CENTER
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            errorView = it
        }
        view.text = message
    }

    private var controlsContainer: com.jwplayer.ui.views.ControlsContainerView? = null

    /** The layer the player controls sit in; made on first use. */
    fun getControlsContainer(): com.jwplayer.ui.views.ControlsContainerView =
        controlsContainer ?: com.jwplayer.ui.views.ControlsContainerView(context).also {
            controlsContainer = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
}
