// Stand-in for the JW Player SDK's player view (com.jwplayer.pub.view.JWPlayerView; the SDK is not served): holds the config and the
// listeners, and runs the SDK's licence check at setup; the player engine of the first commit is joined to it by its own issue.
package com.jwplayer.pub.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.EventListeners

class JWPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val player = ViewPlayer()

    fun getPlayer(): JWPlayer = player

    private inner class ViewPlayer : JWPlayer {
        val listeners = HashMap<EventType, MutableList<EventListeners.EventListener>>()
        var config: PlayerConfig? = null
        override var position = 0.0
        override var duration = 0.0

        override fun setup(config: PlayerConfig) {
            this.config = config
            // The licence: no key is made and nothing here decodes one, so the edition stays INVALID and the licence
            // refuses; the view shows the SDK's licence error and the ERROR listeners hear it.
            val message = context.getString(2132017414, "INVALID")
            Log.e("LICENSE ERROR", message)
            addView(TextView(context).apply {
                text = message
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            val event = ErrorEvent(this, message)
            listeners[EventType.ERROR]?.forEach { (it as EventListeners.OnErrorListener).onError(event) }
        }

        // Nothing plays until the licence is accepted.
        override fun play() {}

        override fun pause() {}

        override fun seek(position: Double) {
            if (position >= 0) this.position = position
        }

        override fun addListener(type: EventType, listener: EventListeners.EventListener) {
            listeners.getOrPut(type) { ArrayList() }.add(listener)
        }
    }

    private var controlsContainer: com.jwplayer.ui.views.ControlsContainerView? = null

    /** The layer the player controls sit in; made on first use. */
    fun getControlsContainer(): com.jwplayer.ui.views.ControlsContainerView =
        controlsContainer ?: com.jwplayer.ui.views.ControlsContainerView(context).also {
            controlsContainer = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
}
