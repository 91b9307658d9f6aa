/*
 * Holds the two RecyclerViews of the cast and crew section. It offers only bind, which
 * FragmentContentDetailsBinding.bind calls on the view found for layout_cast_crew; the cast to
 * LinearLayout throws ClassCastException for any other root.
 */
package z2c.begin.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import z2c.begin.R

/** res/layout/layout_cast_crew.xml: the cast and crew rows. */
class LayoutCastCrewBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val rvCast: RecyclerView,
    @JvmField val rvCrew: RecyclerView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(v: View) = LayoutCastCrewBinding(v as LinearLayout, v.requireChild(R.id.rv_cast), v.requireChild(R.id.rv_crew))
    }
}
