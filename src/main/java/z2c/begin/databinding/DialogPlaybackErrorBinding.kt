/*
 * Binds the playback-error dialog layout. inflate builds it, and bind requires its continue
 * button, throwing a NullPointerException that names the id when the button is absent.
 */
package z2c.begin.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/dialog_playback_error.xml: shown when a title cannot be played. */
class DialogPlaybackErrorBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val continueButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * There are no defaults or overloads here, so callers pass parent and attachToParent.
         * Passing true with a null parent throws at the !!.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogPlaybackErrorBinding {
            val root = inflater.inflate(R.layout.dialog_playback_error, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View) = DialogPlaybackErrorBinding(rootView as LinearLayout, rootView.requireChild(R.id.continue_button))
    }
}
