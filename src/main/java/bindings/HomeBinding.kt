package bindings

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/**
 * One holder for the views of the home screen's two layouts, in their layout order; [kind] tells which
 * layout filled it. Kind 3, res/layout/fragment_home.xml: the root, the header (a kind-5 holder), the
 * main-content list, the scroll view, the refresh layout, the selected-genre text and the embed web view.
 * Kind 5, res/layout/home_header.xml: the title, filter icon, profile image, category strip, action
 * icon, genre text and login text.
 */
class HomeBinding(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val kind: Int,
) : ViewBinding {
    /** The header in the screen holder, the filter icon in the header holder. */
    val primaryView: Any? get() = second
    val nestedScrollView: NestedScrollView get() = fourth as NestedScrollView
    val tvSelectedGenre: TextView get() = sixth as TextView
    val webHome: WebView get() = seventh as WebView

    override fun getRoot(): View = first as View
}
