package card

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Holder for the views of res/layout/noty_alert_layout_card_free.xml (a content poster card), in the order
 * the poster rows read them: [poster] the poster, [progress] the watched progress, [tag] the tag; [kind] 5.
 */
class PosterCardBinding(
    private val rootView: View,
    @JvmField val poster: Any?,
    @JvmField val progress: Any?,
    @JvmField val tag: Any?,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
