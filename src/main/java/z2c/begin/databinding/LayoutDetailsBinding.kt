/*
 * Wraps the details tab body's root view as a ViewBinding. bind casts the given view to
 * LinearLayout and exposes no child views.
 */
package z2c.begin.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/** res/layout/layout_details.xml: the details tab body. */
class LayoutDetailsBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(v: View) = LayoutDetailsBinding(v as LinearLayout)
    }
}
