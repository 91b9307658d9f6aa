package adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** A player time-marker row: title, time and thumbnail (set by MixedContentAdapter from findViewById). */
public class DurationViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView timeView;
    public ImageView thumbnailView;

    public DurationViewHolder(View itemView) {
        super(itemView);
    }
}
