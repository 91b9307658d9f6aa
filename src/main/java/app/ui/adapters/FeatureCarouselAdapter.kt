/*
 * Binds a list of featured contents to carousel pages. Each holder gets a play-control listener
 * and a banner listener that report the item to the home callback, and the item's banner image is
 * loaded with Glide. A PlayControlImageListener on that load makes the play control visible once
 * the image is ready. On tablets each banner is sized to half the screen width.
 */
package app.ui.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeReferenceFunction
import com.bumptech.glide.Glide
import z2c.begin.databinding.LayoutFeatureCarouselBinding
import z2c.begin.network.models.FeatureContents

class FeatureCarouselAdapter(
    private val carouselItem: List<FeatureContents>,
    context: Context,
    private val onItemClickListener: HomeReferenceFunction
) : RecyclerView.Adapter<FeatureCarouselViewHolder>() {
    /**
     * A smallestScreenWidthDp of 600 or more counts as a tablet. This is decided once, when the
     * adapter is constructed.
     */
    private val isTablet = context.resources.configuration.smallestScreenWidthDp >= 600

    override fun getItemCount() = carouselItem.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FeatureCarouselViewHolder(LayoutFeatureCarouselBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FeatureCarouselViewHolder, position: Int) {
        val currentItem  = carouselItem[position]
        // Uses the full device display width, not the parent's. For example, 1600 px becomes 800
        // on a tablet.
        var width        = Resources.getSystem().displayMetrics.widthPixels
        if (isTablet) width = (width * 0.5).toInt()
        holder.binding.run {
            // Assigning layoutParams back makes the view take the new width.
            if (isTablet) banner.layoutParams = banner.layoutParams.also { it.width = width }
            posterBinding.ivPlayControl.setOnClickListener(FeatureClickListener(onItemClickListener, currentItem, 0))
            // The first image whose type equals banner, ignoring case, is used, and a null images
            // list counts as empty.
            banner.setOnClickListener(FeatureClickListener(onItemClickListener, currentItem, 1))
            // With no banner image the holder's earlier image is cleared.
            (currentItem.images ?: listOf()).firstOrNull { it.type.equals("banner", true) }?.run { Glide.with(holder.itemView.context).load(url).listener(PlayControlImageListener(holder)).into(banner) } ?: Glide.with(holder.itemView.context).clear(banner)
        }
    }
}
