// Stand-in for the view binding library's child lookup under the names the home and search screens call (ViewBindings.findChildViewById).
package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    @JvmStatic
    fun findChild(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    /** The same lookup under the name the search screen calls. */
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
