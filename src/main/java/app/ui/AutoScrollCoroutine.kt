package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// Moves the list on by one item every [interval] ms while the user is not scrolling it.
suspend fun autoScroll(
    interval: Long,
    userScrolling: Ref.BooleanRef,
    index: Ref.IntRef,
    layoutManager: LinearLayoutManager,
    recyclerView: RecyclerView
) {
    delay(interval)
    while (true) {
        if (!userScrolling.element) {
            // Resyncs with the user's position; -1 (no fully visible item) keeps the last index.
            index.element = layoutManager.findFirstCompletelyVisibleItemPosition()
                .takeIf { it >= 0 } ?: index.element
            val count = recyclerView.adapter?.itemCount ?: 0
            if (count > 0) {
                // Wraps to the start, e.g. index 4 of 5 items goes to 0.
                index.element = (index.element + 1) % count
                recyclerView.scrollToPosition(index.element)
            }
        }
        delay(interval)
    }
}
