package card

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Holder for the views of res/layout/noty_alert_layout_card_free.xml (a content poster card), in the order
 * the poster rows read them: [first] the poster, [second] the watched progress, [third] the tag; [kind] 5.
 */
class FullscreenState(
    private val rootView: View,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
