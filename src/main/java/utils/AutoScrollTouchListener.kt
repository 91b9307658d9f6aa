package utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/** Tells the banner auto-scroll that the user is touching the list (down/move) or has let go. */
class AutoScrollTouchListener(private val isUserTouching: Ref.BooleanRef) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> isUserTouching.element = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isUserTouching.element = false
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
