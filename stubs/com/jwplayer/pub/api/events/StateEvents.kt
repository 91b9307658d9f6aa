// Stand-in for the JW Player SDK's events that the player's state mirror follows (com.jwplayer.pub.api.events.*; not served):
// only the fields it reads.
package com.jwplayer.pub.api.events

import com.jwplayer.pub.api.JWPlayer

/** resumeState 3: content plays on after the ad. */
class AdCompleteEvent(@JvmField val resumeState: Int)

class AdImpressionEvent(@JvmField val adPosition: Int)

class AdPauseEvent

class AdPlayEvent

class AdTimeEvent(@JvmField val duration: Double)

class AudioTrackChangedEvent

class AudioTracksEvent

class BufferChangeEvent {
    /** Seconds of the item and the share of it buffered, in percent. */
    @JvmField var duration = 0.0
    @JvmField var bufferPercent = 0.0
}

class CaptionsChangedEvent {
    /** Index of the chosen caption track; 0 is off. */
    @JvmField var currentTrack = 0
}

class CaptionsListEvent {
    /** The caption tracks, and the index of the chosen one. */
    @JvmField var tracks: List<*> = emptyList<Any>()
    @JvmField var currentIndex = 0
}

class CastEvent(@JvmField val active: Boolean)

class FullscreenEvent(val player: JWPlayer, @JvmField val fullscreen: Boolean)

class MetaEvent

class MuteEvent(@JvmField val muted: Boolean)

class PlaybackRateChangedEvent(@JvmField val rate: Double)

class SeekedEvent(@JvmField val position: Double) {
    fun getPosition() = position
}

class VolumeEvent
