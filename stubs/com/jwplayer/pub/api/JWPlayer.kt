// Stand-in for the JW Player SDK's player handle (com.jwplayer.pub.api.JWPlayer; the SDK is not served): the calls PlayerActivity and its listeners make.
package com.jwplayer.pub.api

import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.EventListeners

interface JWPlayer {
    /** Seconds played of the current item. */
    val position: Double

    /** Seconds of the current item; 0 until known, negative for a live stream. */
    val duration: Double

    fun setup(config: PlayerConfig)

    fun play()

    fun pause()

    /** A negative position counts back from the live edge. */
    fun seek(position: Double)

    fun addListener(type: EventType, listener: EventListeners.EventListener)
}
