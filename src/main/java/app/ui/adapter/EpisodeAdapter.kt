/*
 * Binds each Episode in list to an ItemEpisodeBinding row showing the cover image, title, optional
 * tagline, duration and a lock overlay for unsubscribed episodes. Taps on the cover go through
 * ActionClickListener with the episode and onItemClickListener. A playback progress bar, fed from
 * PrefsStore, appears only for logged-in users when showProgress is true, hideProgress is false
 * and saved progress is positive.
 */
package app.ui.adapter

import z2c.begin.R
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import app.state.PrefsStore
import app.ui.adapters.ActionClickListener
import z2c.begin.databinding.ItemEpisodeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewUtils
import kotlin.math.ceil
import recycler.BaseAdapter
import recycler.BaseViewHolder
import z2c.begin.network.models.Episode

class EpisodeAdapter(
    val list: List<Episode>,
    val context: Context,
    val onItemClickListener: (Any?) -> Any?,
    val showProgress: Boolean,
    val hideProgress: Boolean
) : BaseAdapter() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemEpisodeBinding.inflate(layoutInflater, parent, false)
        return EpisodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val episode = list[position]
        val binding = (holder as EpisodeViewHolder).binding

        binding.cover.setOnClickListener(ActionClickListener(2, onItemClickListener, episode))
        for (image in episode.images.orEmpty()) {
            // uppercase() makes the match "COVER". When several images match, each later load
            // replaces the earlier request on binding.cover.
            if (image.type == "cover".uppercase()) {
                Glide.with(context).load(image.url).centerCrop().into(binding.cover)
            }
        }

        binding.tvTitle.text = episode.title
        val tagLine = episode.tagLine
        if (!TextUtils.isEmpty(tagLine)) {
            ViewUtils.visible(binding.tvDescription)
            binding.tvDescription.text = tagLine
        } else {
            ViewUtils.gone(binding.tvDescription)
        }

        // A null or non-positive duration hides tvTime.
        val minute = episode.durationMins
        if (minute != null) {
            if (minute > 0) {
                ViewUtils.visible(binding.tvTime)
                binding.tvTime.text = context.getString(R.string.episode_duration, minute.toString())
            } else {
                ViewUtils.gone(binding.tvTime)
            }
        } else {
            ViewUtils.gone(binding.tvTime)
        }

        // A null isSubscribed counts as not subscribed.
        val subscribed = episode.isSubscribed == true
        if (subscribed) {
            ViewUtils.gone(binding.lockOverlay)
        } else {
            ViewUtils.visible(binding.lockOverlay)
            ViewUtils.gone(binding.progressBar)
        }

        if (!PrefsStore.isUserLoggedIn()) {
            ViewUtils.gone(binding.progressBar)
        } else if (episode.durationMins != null) {
            val playbackKey = episode.id + episode.id
            val durationMinute = episode.durationMins!!
            var progress = 0
            if (showProgress && !hideProgress) {
                // The stored value is compared as seconds against durationMins*60 and rounded up.
                // For example, 90 saved for a 3-minute episode gives ceil(9000/180) = 50, and any
                // positive value gives at least 1.
                val playbackProgress = PrefsStore.getPlaybackDuration(playbackKey).toInt()
                if (playbackProgress > 0) {
                    progress =
                        ceil((playbackProgress * 100).toDouble() / (durationMinute * 60.0)).toInt()
                }
            }
            // A progress of zero, which also covers showProgress being off or hideProgress being
            // on, hides the bar.
            if (progress > 0) {
                ViewUtils.visible(binding.progressBar)
                binding.progressBar.progress = progress
            } else {
                ViewUtils.gone(binding.progressBar)
            }
        }
    }
}
