package avatar

import android.view.View
import recycler.BaseViewHolder
import z2c.begin.databinding.ItemAvatarBinding

/** An avatar of the add/edit profile pickers. */
class AvatarViewHolder(itemView: View) : BaseViewHolder(itemView) {
    lateinit var binding: ItemAvatarBinding
}
