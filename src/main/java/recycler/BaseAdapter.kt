package recycler

import androidx.recyclerview.widget.RecyclerView

/** The app's list adapters, all over [BaseViewHolder]. */
abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>()
