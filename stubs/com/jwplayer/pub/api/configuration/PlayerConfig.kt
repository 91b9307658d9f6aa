// Stand-in for the JW Player SDK's player configuration (com.jwplayer.pub.api.configuration.PlayerConfig and its Builder; the SDK is not served).
package com.jwplayer.pub.api.configuration

import com.jwplayer.pub.api.media.playlists.PlaylistItem

class PlayerConfig private constructor(builder: Builder) {
    @JvmField val playlist: List<PlaylistItem> = builder.playlist

    /** "uniform", "fill", "exactfit" or "none". */
    val stretching: String = builder.stretching

    /** Engine settings: the ad-break control, and where next-up shows (seconds from the start, negative from the end, or a percentage). */
    @JvmField var adBreak: config.AdBreakConfig? = null
    @JvmField var nextUpOffset: Int? = null
    @JvmField var nextUpOffsetPercentage: Int? = null

    class Builder {
        internal var playlist: List<PlaylistItem> = emptyList()
        internal var stretching = "uniform"

        fun playlist(playlist: List<PlaylistItem>) = apply { this.playlist = playlist }

        fun stretching(stretching: String) = apply { this.stretching = stretching }

        fun build() = PlayerConfig(this)
    }

    /** Display and control settings; the rates offered in the speed menu (null: DEFAULT_PLAYBACK_RATES); the item to start at. */
    @JvmField var uiConfig: config.UiGroupConfig = config.UiGroupConfig()
    @JvmField var playbackRates: DoubleArray? = null
    @JvmField var playlistIndex: Int? = null

    /** Null counts as false for autostart and endOfStream, as true for displayTitle and displayDescription. */
    @JvmField var autostart: Boolean? = null
    @JvmField var displayTitle: Boolean? = null
    @JvmField var displayDescription: Boolean? = null
    @JvmField var endOfStream: Boolean? = null

    companion object {
        @JvmField val DEFAULT_PLAYBACK_RATES = doubleArrayOf(0.5, 1.0, 1.25, 1.5, 2.0)
    }
}
