/*
 * Tests TrackSelectionController in two ways: the static mapping from a flat track index to a
 * (group, track) pair across a TrackGroupArray, and the per-type indices that setTrackOverride
 * stores and getTrackIndex reads. The last test runs a real DefaultTrackSelector selection for
 * media with only a text track. That lets it tell a choice that is only stored from one that
 * reaches the selector's parameters.
 */
package app.player.media

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.RendererCapabilities
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Track selection: flat indices map to (group, track) pairs; chosen indices are kept per track type. */
@RunWith(RobolectricTestRunner::class)
class TrackSelectionTest {
    /**
     * Builds a group of size formats with ids t0, t1 and so on. Only the group sizes matter to the
     * index mapping.
     */
    private fun group(size: Int) = TrackGroup(*Array(size) { Format.Builder().setId("t$it").build() })

    @Test
    fun flatIndexMapsAcrossGroups() {
        // Group sizes 2, 1 and 3 give flat indices 0-1 in group 0, index 2 in group 1 and 3-5 in
        // group 2. So index 5 is (2, 2), and index 6 is past the end and maps to null.
        val groups = TrackGroupArray(group(2), group(1), group(3))
        assertEquals(android.util.Pair(0, 1), TrackSelectionController.indexToTrackPair(1, groups))
        assertEquals(android.util.Pair(1, 0), TrackSelectionController.indexToTrackPair(2, groups))
        assertEquals(android.util.Pair(2, 2), TrackSelectionController.indexToTrackPair(5, groups))
        assertNull(TrackSelectionController.indexToTrackPair(6, groups))
    }

    @Test
    fun chosenIndicesAreKeptPerType() {
        // With no player the controller still keeps indices. Before any override, type 0 reads -1
        // and type 1 reads 0.
        val controller = TrackSelectionController(null, null, DefaultTrackSelector(RuntimeEnvironment.getApplication()))
        assertEquals(-1, controller.getTrackIndex(0))
        assertEquals(0, controller.getTrackIndex(1))
        controller.setTrackOverride(0, 2)
        // An override of -1 for type 0 leaves the earlier 2 in place, as the assertion below
        // shows.
        controller.setTrackOverride(0, -1)
        controller.setTrackOverride(1, 1)
        controller.setTrackOverride(2, 3)
        assertEquals(2, controller.getTrackIndex(0))
        assertEquals(1, controller.getTrackIndex(1))
        assertEquals(3, controller.getTrackIndex(2))
    }

    @Test
    fun aTypeWithNoRendererIsKeptButNotApplied() {
        // Media with a text track only: no video or audio renderer has groups.
        val context = RuntimeEnvironment.getApplication()
        // init must run before selectTracks. The empty lambda is the invalidation listener.
        val selector = DefaultTrackSelector(context).apply { init({}, DefaultBandwidthMeter.Builder(context).build()) }
        val groups = TrackGroupArray(TrackGroup(Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).build()))
        val text = object : RendererCapabilities {
            override fun getName() = "text"
            override fun getTrackType() = C.TRACK_TYPE_TEXT
            override fun supportsFormat(format: Format) = RendererCapabilities.create(C.FORMAT_HANDLED)
            override fun supportsMixedMimeTypeAdaptation() = 0
        }
        // Selecting for a single text renderer and activating the result gives the selector mapped
        // track info in which renderer 0 is the text renderer.
        selector.onSelectionActivated(selector.selectTracks(arrayOf(text), groups, MediaSource.MediaPeriodId(Any()), Timeline.EMPTY).info)
        // A proxy ExoPlayer that answers every call with C.TRACK_TYPE_TEXT, so any renderer-type
        // query the controller makes sees text.
        val player = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, _, _ -> C.TRACK_TYPE_TEXT } as ExoPlayer
        val controller = TrackSelectionController(player, null, selector)

        // The choices for types 0 and 1 are stored (type 0 reads 1), but neither becomes an
        // override on renderer 0.
        controller.setTrackOverride(0, 1)
        controller.setTrackOverride(1, 0)
        assertEquals(1, controller.getTrackIndex(0))
        assertFalse(selector.parameters.hasSelectionOverride(0, groups))
        // Only the type 2 choice turns into a selection override on renderer 0 for these groups.
        controller.setTrackOverride(2, 0)
        assertTrue(selector.parameters.hasSelectionOverride(0, groups))
    }
}
