/*
 * A search result poster row; its binding is set after construction and must be assigned before
 * use.
 */
package search

import android.view.View
import recycler.BaseViewHolder
import z2c.begin.databinding.ItemSearchPosterBinding

/** A search result poster. */
class SearchPosterViewHolder(itemView: View) : BaseViewHolder(itemView) {
    lateinit var binding: ItemSearchPosterBinding
}
