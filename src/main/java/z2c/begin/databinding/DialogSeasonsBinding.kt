/*
 * Binds the seasons popup layout to a close button and the seasons list. inflate builds the tree,
 * and bind casts the root to LinearLayout and then requires both children, in that order, through
 * requireChild.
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

/** res/layout/dialog_seasons.xml: the seasons popup of a series. */
class DialogSeasonsBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val buttonClose: ImageView,
    @JvmField val recyclerViewSeasons: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * JvmOverloads also gives Java callers inflate(inflater) and inflate(inflater, parent).
         * attachToParent true with a null parent throws at the !! below.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): DialogSeasonsBinding {
            val root = inflater.inflate(R.layout.dialog_seasons, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = DialogSeasonsBinding(
            rootView as LinearLayout,
            rootView.requireChild(R.id.button_close),
            rootView.requireChild(R.id.recycler_view_seasons),
        )
    }
}
