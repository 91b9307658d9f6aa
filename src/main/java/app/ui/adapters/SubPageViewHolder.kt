package app.ui.adapters

import android.view.View
import recycler.BaseViewHolder
import z2c.begin.databinding.ItemPopupTextBinding

/** A row of the genre filter popup. */
class SubPageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    lateinit var binding: ItemPopupTextBinding
}
