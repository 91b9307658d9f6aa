/*
 * Holds the inflated cast-row binding so that CastAdapter can reach textView.
 */
package app.ui.adapter

import recycler.BaseViewHolder
import z2c.begin.databinding.ItemCastBinding

class CastViewHolder(val binding: ItemCastBinding) : BaseViewHolder(binding.root)
