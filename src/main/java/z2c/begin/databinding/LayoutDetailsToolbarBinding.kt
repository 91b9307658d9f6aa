/*
 * Binds the details toolbar. bind casts the given view to LinearLayout and fills the back button
 * and title fields by looking up each id under that same view with requireChild.
 */
package z2c.begin.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/layout_details_toolbar.xml: the details toolbar. */
class LayoutDetailsToolbarBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val backButton: ImageView,
    @JvmField val tvToolbarTitle: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(v: View) = LayoutDetailsToolbarBinding(v as LinearLayout, v.requireChild(R.id.back_button), v.requireChild(R.id.tv_toolbar_title))
    }
}
