/*
 * Holds the frame, image and name views of one avatar item, found once by bind under a
 * LinearLayout root. inflate creates the layout and passes it to bind; callers that already have
 * an inflated root call bind directly.
 */
package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/item_avatar.xml: one avatar of the add/edit profile pickers. */
class ItemAvatarBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val avatarFrame: FrameLayout,
    @JvmField val avatarImage: ImageView,
    @JvmField val tvUserName: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): ItemAvatarBinding {
            val root = inflater.inflate(R.layout.item_avatar, parent, false)
            // A null parent with attachToParent true makes parent!! throw NullPointerException.
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        /**
         * Throws ClassCastException unless the root is a LinearLayout.
         */
        @JvmStatic
        fun bind(rootView: View) = ItemAvatarBinding(
            rootView as LinearLayout,
            rootView.requireChild(R.id.avatar_frame),
            rootView.requireChild(R.id.avatar_image),
            rootView.requireChild(R.id.tv_user_name),
        )
    }
}
