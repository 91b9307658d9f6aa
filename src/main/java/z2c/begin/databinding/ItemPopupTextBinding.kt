package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/item_popup_text.xml: a row of the genre filter or seasons popup; the root is the text view. */
class ItemPopupTextBinding private constructor(private val rootView: TextView) : ViewBinding {
    /** The row's text view, under the names the two popups use. */
    @JvmField val title: TextView = rootView
    @JvmField val child: TextView = rootView

    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): ItemPopupTextBinding {
            val root = inflater.inflate(R.layout.item_popup_text, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = ItemPopupTextBinding(rootView as TextView)
    }
}
