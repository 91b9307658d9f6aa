// Stand-in for the JW Player SDK's listener interfaces (com.jwplayer.pub.api.events.listeners; the SDK is not served): one method each.
package com.jwplayer.pub.api.events.listeners

import com.jwplayer.pub.api.events.AdCompleteEvent
import com.jwplayer.pub.api.events.AdImpressionEvent
import com.jwplayer.pub.api.events.AdPauseEvent
import com.jwplayer.pub.api.events.AdPlayEvent
import com.jwplayer.pub.api.events.AdTimeEvent
import com.jwplayer.pub.api.events.AudioTrackChangedEvent
import com.jwplayer.pub.api.events.AudioTracksEvent
import com.jwplayer.pub.api.events.BufferChangeEvent
import com.jwplayer.pub.api.events.CaptionsChangedEvent
import com.jwplayer.pub.api.events.CaptionsListEvent
import com.jwplayer.pub.api.events.CastEvent
import com.jwplayer.pub.api.events.CompleteEvent
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent
import com.jwplayer.pub.api.events.ErrorEvent
import com.jwplayer.pub.api.events.FullscreenEvent
import com.jwplayer.pub.api.events.LevelsChangedEvent
import com.jwplayer.pub.api.events.LevelsEvent
import com.jwplayer.pub.api.events.MetaEvent
import com.jwplayer.pub.api.events.MuteEvent
import com.jwplayer.pub.api.events.PauseEvent
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent
import com.jwplayer.pub.api.events.SeekEvent
import com.jwplayer.pub.api.events.SeekedEvent
import com.jwplayer.pub.api.events.TimeEvent
import com.jwplayer.pub.api.events.VisualQualityEvent
import com.jwplayer.pub.api.events.VolumeEvent

interface EventListeners {
    interface EventListener

    /** The engine's play listener under the SDK's public name. */
    interface OnPlayListener : EventListener, listeners.PlayListener {
        /**
         * The SDK's onPlay receives a PlayEvent, but this stub's takes no argument.
         */
        override fun onPlay()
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

    interface OnIdleListener : EventListener {
        /**
         * In the SDK, onIdle and onBuffer receive an IdleEvent and a BufferEvent, but here both
         * take no argument.
         */
        fun onIdle()
    }

    interface OnBufferListener : EventListener {
        fun onBuffer()
    }

    interface OnCastListener : EventListener {
        fun onCast(event: CastEvent)
    }

    interface OnMuteListener : EventListener {
        fun onMute(event: MuteEvent)
    }

    interface OnCaptionsListListener : EventListener {
        fun onCaptionsList(event: CaptionsListEvent)
    }

    interface OnCaptionsChangedListener : EventListener {
        fun onCaptionsChanged(event: CaptionsChangedEvent)
    }

    interface OnVisualQualityListener : EventListener {
        fun onVisualQuality(event: VisualQualityEvent)
    }

    interface OnAudioTrackChangedListener : EventListener {
        fun onAudioTrackChanged(event: AudioTrackChangedEvent)
    }

    interface OnAudioTracksListener : EventListener {
        fun onAudioTracks(event: AudioTracksEvent)
    }

    interface OnAdTimeListener : EventListener {
        fun onAdTime(event: AdTimeEvent)
    }

    interface OnVolumeListener : EventListener {
        fun onVolume(event: VolumeEvent)
    }

    interface OnFullscreenListener : EventListener {
        fun onFullscreen(event: FullscreenEvent)
    }

    interface OnLevelsListener : EventListener {
        fun onLevels(event: LevelsEvent)
    }

    interface OnLevelsChangedListener : EventListener {
        fun onLevelsChanged(event: LevelsChangedEvent)
    }

    interface OnAdPauseListener : EventListener {
        fun onAdPause(event: AdPauseEvent)
    }

    interface OnAdPlayListener : EventListener {
        fun onAdPlay(event: AdPlayEvent)
    }

    interface OnAdCompleteListener : EventListener {
        fun onAdComplete(event: AdCompleteEvent)
    }

    interface OnAdImpressionListener : EventListener {
        fun onAdImpression(event: AdImpressionEvent)
    }

    interface OnBufferChangeListener : EventListener {
        fun onBufferChange(event: BufferChangeEvent)
    }

    interface OnSeekedListener : EventListener {
        fun onSeeked(event: SeekedEvent)
    }

    interface OnMetaListener : EventListener {
        fun onMeta(event: MetaEvent)
    }

    interface OnPlaybackRateChangedListener : EventListener {
        fun onPlaybackRateChanged(event: PlaybackRateChangedEvent)
    }
}
