/*
 * Glide listener that makes a carousel holder's play control visible once its banner image is
 * ready. Both callbacks return false, so Glide still updates the target itself. A failed load
 * leaves the play control unchanged.
 */
package app.ui.adapters

import android.graphics.drawable.Drawable
import com.bumptech.glide.ViewUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PlayControlImageListener : RequestListener<Drawable> {
    private val viewHolder: FeatureCarouselViewHolder
    constructor(viewHolder: FeatureCarouselViewHolder) { this.viewHolder = viewHolder }
    override fun onResourceReady( resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean ): Boolean { ViewUtils.visible(viewHolder.binding.posterBinding.ivPlayControl); return false }
    override fun onLoadFailed( error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean ) = false
}
