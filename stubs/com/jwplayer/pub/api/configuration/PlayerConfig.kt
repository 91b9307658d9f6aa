// Stand-in for the JW Player SDK's player configuration (com.jwplayer.pub.api.configuration.PlayerConfig and its Builder; the SDK is not served).
package com.jwplayer.pub.api.configuration

import com.jwplayer.pub.api.media.playlists.PlaylistItem

class PlayerConfig private constructor(builder: Builder) {
    val playlist: List<PlaylistItem> = builder.playlist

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
}
