package contentdetails

import android.view.View
import com.bumptech.glide.c_2
import z2c.begin.databinding.FragmentContentDetailsBinding as ContentDetailsBinding

/**
 * The two branches mirror each other. They swap the two resource ids and the two calls, so the
 * tabs always end in opposite states.
 */
class TabSelectionClickListener(val binding: ContentDetailsBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when {
            kind == 0 -> {
                c_2.q(binding.tvEpisodesUnderlineSelection, 2131100565)
                c_2.q(binding.tvDetailsUnderlineSelection, 2131099685)
                c_2.t(binding.recyclerViewEpisodes)
                c_2.j(binding.layoutDetails.root)
            }
            else -> {
                c_2.q(binding.tvEpisodesUnderlineSelection, 2131099685)
                c_2.q(binding.tvDetailsUnderlineSelection, 2131100565)
                c_2.j(binding.recyclerViewEpisodes)
                c_2.t(binding.layoutDetails.root)
            }
        }
    }
}
