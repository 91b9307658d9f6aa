package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The app's list rows. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
