/*
 * Holds everything needed to start playback of one item in a single data class, with equals,
 * hashCode and copy generated from all eighteen constructor properties.
 */
package z2c.begin.network.models

/**
 * Only streamLink, mediaId, duration, episodeId and episodeTitle can be reassigned, and
 * seasonNumber is the only nullable field.
 */
data class PlayerBundle(
    var streamLink: String,
    val contentTitle: String,
    val contentId: String,
    var mediaId: String,
    var duration: Int,
    val image: String,
    val contentType: String,
    val fromFragment: String,
    var episodeId: String,
    var episodeTitle: String,
    val seasonNumber: Int?,
    val seasonName: String,
    val drmLinks: String,
    val isLive: Boolean,
    val isContinueWatching: Boolean,
    val pageSelected: String,
    val seasonId: String
)
