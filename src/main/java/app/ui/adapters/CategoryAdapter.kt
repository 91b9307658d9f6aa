/*
 * Lists top categories as tappable chips and highlights the one at selectedPosition.
 * onCreateViewHolder inflates each row and builds its binding by hand. onBindViewHolder sets the
 * chip's name and background, then passes taps to MultiClickListener with this adapter, the row's
 * position and its item.
 */
package app.ui.adapters

import z2c.begin.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.home.HomeReferenceFunction
import z2c.begin.databinding.ItemTopCategoryBinding
import kotlin.math.max
import recycler.BaseAdapter
import recycler.BaseViewHolder
import z2c.begin.network.models.TopCategories

class CategoryAdapter(
    context: Context,
    private val categories: List<TopCategories>,
    private val clickListener: HomeReferenceFunction,
    initialPosition: Int,
) : BaseAdapter() {

    /** The selected row moves when a chip is tapped (MultiClickListener). */
    val onItemSelected: (TopCategories, Int) -> Unit = { item, position -> clickListener.invoke(item, position) }

    /**
     * An empty list gives -1, which no row matches. A negative start is clamped (for example, -3
     * becomes 0), while a start at or past the size highlights nothing.
     */
    var selectedPosition = if (categories.isNotEmpty()) max(0, initialPosition) else -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_category, parent, false)
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_category_name)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_category_name))
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return CategoryViewHolder(ItemTopCategoryBinding(view as ConstraintLayout, title))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = categories[position]
        // selectedPosition is changed by MultiClickListener on a tap, which rebinds the old and the
        // new row, so the highlight follows the tapped chip.
        val isSelected = position == selectedPosition

        (holder as CategoryViewHolder).binding.apply {
            title.text = item.name
            // Both branches set a background, so a recycled holder never keeps another row's
            // highlight.
            root.setBackgroundResource(
                if (isSelected) R.drawable.home_chip_selected else R.drawable.home_chip_normal
            )
        }

        // The listener is replaced on each bind so that it captures this row's current position
        // and item.
        holder.itemView.setOnClickListener {
            MultiClickListener(this, position, item, 1).onClick(it)
        }
    }

    override fun getItemCount(): Int = categories.size
}
