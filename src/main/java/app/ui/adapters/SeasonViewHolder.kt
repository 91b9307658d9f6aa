package app.ui.adapters

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import z2c.begin.databinding.ItemPopupTextBinding

/** A row of the seasons popup. */
class SeasonViewHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView) {
    lateinit var binding: ItemPopupTextBinding
}
