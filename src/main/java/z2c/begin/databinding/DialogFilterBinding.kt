/*
 * Binds the filter popup layout to typed fields. inflate builds the view tree, and bind looks up
 * the close button and the list. When either is absent, requireChild fails with a
 * NullPointerException naming the id.
 */
package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/dialog_filter.xml: the genre (sub-page) filter popup. */
class DialogFilterBinding private constructor(
    @JvmField val rootLayout: LinearLayout,
    @JvmField val closeButton: ImageView,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootLayout

    companion object {
        /**
         * JvmOverloads also gives Java callers inflate(inflater) and inflate(inflater, parent).
         * attachToParent true with a null parent throws at the !! below.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogFilterBinding {
            val root = inflater.inflate(R.layout.dialog_filter, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = DialogFilterBinding(
            rootView as LinearLayout,
            rootView.requireChild(R.id.close_button),
            rootView.requireChild(R.id.recycler_view_filter),
        )
    }
}
