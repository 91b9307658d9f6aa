/*
 * Click handler that switches the content details screen between its episodes and details tabs.
 * Kind 0 shows the episode list and tints its underline white, and any other kind shows the
 * details layout instead. Each branch sets both underlines and both views, so repeated clicks
 * leave the same state.
 */
package contentdetails

import z2c.begin.R
import android.view.View
import com.bumptech.glide.ViewUtils
import z2c.begin.databinding.FragmentContentDetailsBinding

class TabSelectionClickListener(val binding: FragmentContentDetailsBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when {
            kind == 0 -> {
                ViewUtils.tint(binding.tvEpisodesUnderlineSelection, R.color.white)
                ViewUtils.tint(binding.tvDetailsUnderlineSelection, R.color.tab_underline)
                ViewUtils.visible(binding.recyclerViewEpisodes)
                ViewUtils.gone(binding.layoutDetails.root)
            }
            else -> {
                ViewUtils.tint(binding.tvEpisodesUnderlineSelection, R.color.tab_underline)
                ViewUtils.tint(binding.tvDetailsUnderlineSelection, R.color.white)
                ViewUtils.gone(binding.recyclerViewEpisodes)
                ViewUtils.visible(binding.layoutDetails.root)
            }
        }
    }
}
