/*
 * Holds the cover, lock overlay, progress bar and three text views of one episode row, looked up
 * once by bind under a LinearLayout root. inflate builds the layout and hands the root to bind.
 */
package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/item_episode.xml: one episode row. */
class ItemEpisodeBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val cover: ImageView,
    @JvmField val lockOverlay: View,
    @JvmField val progressBar: ProgressBar,
    @JvmField val tvDescription: TextView,
    @JvmField val tvTitle: TextView,
    @JvmField val tvTime: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEpisodeBinding {
            val root = inflater.inflate(R.layout.item_episode, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * tvTitle is filled from the view with id tv_episode_title, not tv_title. Each view is
         * placed by position, so the argument order must follow the constructor's. lockOverlay
         * stays a plain View.
         */
        @JvmStatic
        fun bind(rootView: View) = ItemEpisodeBinding(
            rootView as LinearLayout,
            rootView.requireChild(R.id.cover),
            rootView.requireChild(R.id.lock_overlay),
            rootView.requireChild(R.id.progress_bar),
            rootView.requireChild(R.id.tv_description),
            rootView.requireChild(R.id.tv_episode_title),
            rootView.requireChild(R.id.tv_time),
        )
    }
}
