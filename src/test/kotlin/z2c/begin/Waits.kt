package z2c.begin

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

/** HTTP runs on OkHttp's threads: idle the main looper until [done] holds (20 s at most). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}

/** The list laid out on a phone-sized area, so that its rows exist and can be tapped. */
fun RecyclerView.laidOut() = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}
