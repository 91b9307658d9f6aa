package app.ui.adapters

import z2c.begin.databinding.ItemTopCategoryBinding as CastItemBinding
import recycler.BaseViewHolder

//--Category Holder---
class CategoryViewHolder(val binding: CastItemBinding) : BaseViewHolder(binding.root)
