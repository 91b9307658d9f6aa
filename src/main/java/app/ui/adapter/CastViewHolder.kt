package app.ui.adapter

import recycler.BaseViewHolder
import z2c.begin.databinding.ItemCastBinding as CastItemBinding

/**
 * Keeps the row binding so each bind reaches views without lookups.
 */
class CastViewHolder(val binding: CastItemBinding) : BaseViewHolder(binding.root)
