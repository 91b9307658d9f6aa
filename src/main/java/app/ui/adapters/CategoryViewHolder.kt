package app.ui.adapters

import bindings.CastItemBinding
import recycler.BaseViewHolder

//--Category Holder---
class CategoryViewHolder(val binding: CastItemBinding) : BaseViewHolder(binding.root)
