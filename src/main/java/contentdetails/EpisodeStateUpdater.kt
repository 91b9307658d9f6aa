/*
 * Applies the result of an episode request to a ContentDetailsFragment. On success it stores the
 * data in the fragment's companion, takes access from the first episode, refreshes the play and
 * subscribe buttons, and fills the episode list or hides the three play buttons when there are
 * none. It then auto-plays or reveals the page, and reports the page view. On failure it shows a
 * toast and logs the exception.
 */
package contentdetails

import app.ui.adapter.EpisodeAdapter
import com.bumptech.glide.ViewUtils
import app.logging.ErrorLogger
import app.ui.setupLayout
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import z2c.begin.R
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.network.models.GetEpisodeResponse

internal fun ContentDetailsFragment.updateEpisodeState(result: Result<GetEpisodeResponse>) {
    hideLoader()
    result.onSuccess { response ->
        binding.apply {
            val data = response.data
            if (!data.episodes.isNullOrEmpty()) {
                // Only the first episode's flag sets access for the whole list; a null flag counts
                // as not subscribed.
                isAllowed = data.episodes[0].isSubscribed == true
            } else showToastSafe("No Episode Found")
            ContentDetailsFragment.currentEpisodeData = data
            processPlayAndSubscribeButtons()
            if (!data.episodes.isNullOrEmpty()) {
                recyclerViewEpisodes.setupLayout()
                val seriesAdapter = EpisodeAdapter(
                    data.episodes,
                    requireContext(),
                    // An episode tap plays it, or offers the subscription when it is locked.
                    ClickReferenceAdapter(this@updateEpisodeState, 0),
                    isAllowed,
                    isLive
                )
                recyclerViewEpisodes.adapter = seriesAdapter
            } else {
                // With no episodes the user sees two toasts, this one and the earlier one.
                showToastSafe(getString(R.string.no_data_found))
                ViewUtils.gone(btnPlayNow)
                ViewUtils.gone(btnSubscribeToWatch)
                ViewUtils.gone(btnWatchLive)
            }
            if (isContinueWatching && isAllowed) {
                onPlayClicked()
            } else {
                ViewUtils.visible(rootView)
            }
            ContentDetailsFragment.sendContentPageViewed(this@updateEpisodeState)
        }
    }.onFailure { exception ->
        showToastSafe(getString(R.string.episode_loading_error))
        logFragment("getSeriesEpisodeState: ${exception.localizedMessage}")
        ErrorLogger.logError("getSeriesEpisodeState", exception)
    }
}
