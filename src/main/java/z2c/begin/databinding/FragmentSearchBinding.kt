package z2c.begin.databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * res/layout/fragment_search.xml (2131624038). SearchFragment looks the views up itself and
 * passes them in id order; [kind] is the tag (11) the app's merged view holder gave this layout.
 */
class FragmentSearchBinding(
    private val rootView: RelativeLayout,
    @JvmField val searchEdit: EditText,
    @JvmField val clearButton: ImageView,
    @JvmField val noResultSearch: TextView,
    /** R.id.recycler_view (2131428404): the result grid. */
    @JvmField val recyclerView: RecyclerView,
    /** R.id.recycler_view_suggestions (2131428405): the suggestion list over the grid. */
    @JvmField val recyclerViewSuggestions: RecyclerView,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}
