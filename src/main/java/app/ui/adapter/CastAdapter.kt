/*
 * Shows each string in cast as one ItemCastBinding row. The row count follows the list size, and
 * each bind reads the entry at its position.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import recycler.BaseAdapter
import recycler.BaseViewHolder
import z2c.begin.databinding.ItemCastBinding

class CastAdapter(val cast: List<String>) : BaseAdapter() {

    override fun getItemCount(): Int {
        return cast.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCastBinding.inflate(layoutInflater, parent, false)
        return CastViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val binding = (holder as CastViewHolder).binding
        // Surrounding whitespace is trimmed only for display, and cast itself is left unchanged.
        val castMember = cast[position].trim()

        binding.textView.text = castMember
    }


}
