// Stand-in for the JW Player SDK's playlist entry (com.jwplayer.pub.api.media.playlists.PlaylistItem and its Builder; the SDK is not served).
package com.jwplayer.pub.api.media.playlists

class PlaylistItem private constructor(builder: Builder) {
    @JvmField val file: String? = builder.file
    @JvmField val title: String? = builder.title
    @JvmField val image: String? = builder.image

    class Builder {
        internal var file: String? = null
        internal var title: String? = null
        internal var image: String? = null

        fun file(file: String) = apply { this.file = file }

        fun title(title: String) = apply { this.title = title }

        fun image(image: String) = apply { this.image = image }

        fun build() = PlaylistItem(this)
    }

    /** Engine-side item data: description, media id, request headers, alternative sources, DRM settings and side-loaded caption tracks. */
    @JvmField var description: String? = null
    @JvmField var mediaId: String? = null
    @JvmField var httpHeaders: java.util.HashMap<String, String>? = null
    @JvmField var sources: List<playlist.MediaTrack>? = null
    @JvmField var drmConfig: Any? = null
    var tracks: List<*> = ArrayList<tracks.SideloadedTrack>()
}
