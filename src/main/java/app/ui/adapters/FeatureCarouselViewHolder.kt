package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import z2c.begin.databinding.LayoutFeatureCarouselBinding

/** One banner of the featured carousel. */
class FeatureCarouselViewHolder(val binding: LayoutFeatureCarouselBinding) : RecyclerView.ViewHolder(binding.root)
