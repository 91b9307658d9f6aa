/*
 * Checks that a DATERANGE tag with a non-numeric PLANNED-DURATION does not stop PlaylistTask from
 * handing its tags on to the scheduler.
 */
package app.hls

import ads.MessageHolder
import android.os.Looper
import app.metadata.MetadataScheduler
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PlaylistTaskTest {
    @Test
    fun aDateRangeWhosePlannedDurationIsNoNumberStillReachesTheScheduler() {
        val callback = MessageHolder(null).apply { scheduler = MetadataScheduler() }
        val lines = listOf("#EXTM3U", "#EXT-X-DATERANGE:ID=\"break\",START-DATE=\"2026-01-01T00:00:00Z\",PLANNED-DURATION=soon",
            "#EXTINF:6.0,", "segment0.ts")
        // run is called directly, on the test thread.
        PlaylistTask(lines, null, 0.0, callback).run()
        // The tags are posted to the main thread, where the scheduler's handler takes them.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
        // Running the queued main-thread work delivers the tags to the scheduler; if that delivery
        // throws, the exception fails the test.
        ShadowLooper.idleMainLooper()
    }
}
