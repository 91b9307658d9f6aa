/*
 * A search suggestion row; its binding is set after construction and must be assigned before use.
 */
package search

import android.view.View
import recycler.BaseViewHolder
import z2c.begin.databinding.ItemSearchTitleBinding

/** A search suggestion row. */
class SearchTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    lateinit var binding: ItemSearchTitleBinding
}
