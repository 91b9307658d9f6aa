package app.ui.adapters

import z2c.begin.databinding.ItemTopCategoryBinding
import recycler.BaseViewHolder

//--Category Holder---
class CategoryViewHolder(val binding: ItemTopCategoryBinding) : BaseViewHolder(binding.root)
