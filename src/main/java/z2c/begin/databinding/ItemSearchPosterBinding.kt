package z2c.begin.databinding

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/** res/layout/item_search_poster.xml (2131624132): a search result poster; its caller looks the views up itself. */
class ItemSearchPosterBinding(
    private val rootView: MaterialCardView,
    @JvmField val image: ImageView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = rootView
}
