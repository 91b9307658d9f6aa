// Stand-in for the JW Player SDK's events that the player engine sends (com.jwplayer.pub.api.events.*; not served).
package com.jwplayer.pub.api.events

import com.jwplayer.pub.api.media.playlists.PlaylistItem
import quality.QualityLevel

class AdBreakStartEvent {
    /** The break's kind; 1 holds the content clock. */
    @JvmField var type = 0
}

class AdBreakEndEvent {
    /** The break's kind; 1 held the content clock. */
    @JvmField var type = 0
}

class PlaylistItemEvent(@JvmField val item: PlaylistItem?, @JvmField val index: Int) {
    /** The player the item plays in. */
    @JvmField var player: Any? = null
}

class PlaylistEvent(@JvmField val items: java.util.ArrayList<PlaylistItem>) {
    /** The same list under the name some receivers read. */
    @JvmField val playlist = items
}

class SetupErrorEvent(@JvmField val message: String, @JvmField val code: Int)

class LevelsEvent(@JvmField val levels: List<QualityLevel>, @JvmField val currentIndex: Int)

class LevelsChangedEvent(@JvmField val currentIndex: Int)

/** reason 1 or 2: chosen automatically; mode 1: auto quality. */
class VisualQualityEvent(@JvmField val level: QualityLevel, @JvmField val reason: Int, @JvmField val mode: Int)
