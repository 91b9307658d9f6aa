package z2c.begin.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** res/layout/item_top_category.xml (2131624049): a top-category chip; its caller looks the views up itself. */
class ItemTopCategoryBinding(
    private val rootView: ConstraintLayout,
    @JvmField val title: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
