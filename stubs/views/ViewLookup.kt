// Stand-in for the view binding library's child lookup under the name the home and search screens call (ViewBindings.findChildViewById).
package views

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
