/*
 * Binds the play-control overlay: a FrameLayout root with one ImageView found by requireChild.
 * Only bind is offered, and LayoutFeatureCarouselBinding builds one from its poster_binding child.
 */
package z2c.begin.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/layout_play_control.xml: the play control over a banner. */
class LayoutPlayControlBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val ivPlayControl: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutPlayControlBinding(rootView as FrameLayout, rootView.requireChild(R.id.iv_play_control))
    }
}
