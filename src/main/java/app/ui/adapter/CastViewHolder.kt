package app.ui.adapter

import recycler.BaseViewHolder
import viewbinding.CastItemBinding

/**
 * Keeps the row binding so each bind reaches views without lookups.
 */
class CastViewHolder(val binding: CastItemBinding) : BaseViewHolder(binding.root)
