/*
 * Wraps the poster badge's FrameLayout root as a ViewBinding. bind only casts, so any view that is
 * not a FrameLayout throws ClassCastException.
 */
package z2c.begin.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** res/layout/layout_poster_badge.xml: the badge corner of a poster card. */
class LayoutPosterBadgeBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutPosterBadgeBinding(rootView as FrameLayout)
    }
}
