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

class BufferChangeEvent

class CaptionsChangedEvent

class CaptionsListEvent

class CastEvent(@JvmField val active: Boolean)

class FullscreenEvent(val player: JWPlayer, @JvmField val fullscreen: Boolean)

class MetaEvent

class MuteEvent(@JvmField val muted: Boolean)

class PlaybackRateChangedEvent(@JvmField val rate: Double)

class SeekedEvent(@JvmField val position: Double)

class VolumeEvent
