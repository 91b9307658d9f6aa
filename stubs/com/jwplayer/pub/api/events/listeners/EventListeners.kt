// Stand-in for the JW Player SDK's listener interfaces (com.jwplayer.pub.api.events.listeners; the SDK is not served): one method each.
package com.jwplayer.pub.api.events.listeners

import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.SeekEvent
import com.jwplayer.pub.api.events.TimeEvent

interface EventListeners {
    interface EventListener

    interface OnPlayListener : EventListener {
        fun onPlay()
    }

    interface OnPauseListener : EventListener {
        fun onPause(pauseEvent: PauseEvent)
    }

    interface OnSeekListener : EventListener {
        fun onSeek(seekEvent: SeekEvent)
    }

    interface OnTimeListener : EventListener {
        fun onTime(event: TimeEvent)
    }

    interface OnCompleteListener : EventListener {
        fun onComplete(event: CompleteEvent)
    }

    interface OnErrorListener : EventListener {
        fun onError(event: ErrorEvent)
    }

    interface OnControlBarVisibilityListener : EventListener {
        fun onControlBarVisibility(event: ControlBarVisibilityEvent)
    }
}
