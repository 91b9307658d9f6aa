package adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A player time-marker row: title, time and thumbnail. */
class DurationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var titleView: TextView
    lateinit var timeView: TextView
    lateinit var thumbnailView: ImageView
}
