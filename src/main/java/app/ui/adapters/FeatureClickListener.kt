/*
 * Click listener that passes one featured content item and an action string to the home callback.
 * FeatureCarouselAdapter builds it with action 0 for the play control and 1 for the banner.
 */
package app.ui.adapters

import android.view.View
import app.home.HomeReferenceFunction
import z2c.begin.network.models.FeatureContents

class FeatureClickListener : View.OnClickListener {
    private val currentItem: FeatureContents
    private val onItemClickListener: HomeReferenceFunction
    private val action: Int
    constructor(onItemClickListener: HomeReferenceFunction, currentItem: FeatureContents, action: Int) {
        this.onItemClickListener = onItemClickListener
        this.currentItem = currentItem
        this.action = action
    }

    override fun onClick(v: View?) { onItemClickListener.invoke(currentItem, if(action == 0) "ACTION_PLAY" else "ACTION_PLAY") }
}
