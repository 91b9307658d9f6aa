// Stand-in for the JW Player SDK's player events (com.jwplayer.pub.api.events.*Event; the SDK is not served): each carries the player it comes from.
package com.jwplayer.pub.api.events

import com.jwplayer.pub.api.JWPlayer

class PauseEvent(val player: JWPlayer)

class SeekEvent(val player: JWPlayer, val position: Double)

class TimeEvent(val player: JWPlayer, @JvmField val position: Double, @JvmField val duration: Double)

class CompleteEvent(val player: JWPlayer)

class ControlBarVisibilityEvent(val player: JWPlayer, @JvmField val visible: Boolean)

class ErrorEvent(val player: JWPlayer, @JvmField val message: String, @JvmField val code: Int = 0) {
    override fun toString() = "ErrorEvent(message=$message)"
}
