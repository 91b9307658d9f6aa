/*
 * Wraps a layout whose only view is its root TextView, so rootView and textView refer to the same
 * object.
 */
package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/item_cast.xml: one cast or crew name (the root is the text view). */
class ItemCastBinding private constructor(
    private val rootView: TextView,
    @JvmField val textView: TextView,
) : ViewBinding {
    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCastBinding {
            val root = inflater.inflate(R.layout.item_cast, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Passes its argument twice, as the root and as textView; throws ClassCastException unless
         * the root is a TextView.
         */
        @JvmStatic
        fun bind(rootView: View) = ItemCastBinding(rootView as TextView, rootView)
    }
}
