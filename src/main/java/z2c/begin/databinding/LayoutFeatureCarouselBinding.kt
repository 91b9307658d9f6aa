/*
 * Binds one featured-carousel banner: a FrameLayout root holding the banner image and a nested
 * play-control layout. inflate builds the view tree and hands it to bind. bind looks up both
 * children and wraps the poster_binding child in its own LayoutPlayControlBinding, so the
 * play-control views are reached through posterBinding.
 */
package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/layout_feature_carousel.xml: one banner of the featured carousel. */
class LayoutFeatureCarouselBinding private constructor(
    private val rootView: FrameLayout,
    @JvmField val banner: ImageView,
    @JvmField val posterBinding: LayoutPlayControlBinding,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutFeatureCarouselBinding {
            // The inflater is never asked to attach; attaching is done by hand. That way bind
            // always receives the inflated root itself rather than the parent that an attaching
            // inflate would return.
            val root = inflater.inflate(R.layout.layout_feature_carousel, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = LayoutFeatureCarouselBinding(
            rootView as FrameLayout,
            rootView.requireChild(R.id.banner),
            LayoutPlayControlBinding.bind(rootView.requireChild(R.id.poster_binding)),
        )
    }
}
