package app.ui.adapter

import recycler.BaseViewHolder
import z2c.begin.databinding.ItemEpisodeBinding

/** One episode row. */
class EpisodeViewHolder(val binding: ItemEpisodeBinding) : BaseViewHolder(binding.root)
