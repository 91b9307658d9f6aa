package scroll

import androidx.recyclerview.widget.RecyclerView

/** Restores a row's saved horizontal offset ([kind] 4). */
class ScrollRunnable(private val recyclerView: RecyclerView, private val offset: Int, private val kind: Int) : Runnable {
    override fun run() {
        recyclerView.scrollBy(offset, 0)
    }
}
