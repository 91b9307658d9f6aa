package contentdetails

import app.ui.adapter.EpisodeAdapter
import com.bumptech.glide.c_2
import logging.ErrorLogger
import recycler.setupLayout
import util.hideLoader
import util.logFragment
import util.showToastSafe
import z2c.begin.R
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.network.models.GetEpisodeResponse

/**
 * The loader is dismissed before the result is inspected, so both outcomes leave it cleared.
 */
internal fun ContentDetailsFragment.updateEpisodeState(result: Result<GetEpisodeResponse>) {
    hideLoader()
    result.onSuccess { response ->
        binding.apply {
            val data = response.data
            if (!data.episodes.isNullOrEmpty()) {
                // Access is taken from the first episode only. An empty list leaves isAllowed at
                // whatever the movie state set.
                isAllowed = data.episodes[0].isSubscribed == true
            } else showToastSafe("No Episode Found")
            // Stored even when the episode list is empty, and before the buttons are updated.
            ContentDetailsFragment.currentEpisodeData = data
            updatePlayAndSubscribeButtons()
            if (!data.episodes.isNullOrEmpty()) {
                recyclerViewEpisodes.setupLayout()
                // isAllowed and isLive are passed as values, so the adapter keeps the state from
                // this moment.
                val seriesAdapter = EpisodeAdapter(
                    data.episodes,
                    requireContext(),
                    { item, position ->
                        // Play or download episodes
                        when (item.mediaDownloadType) {
                            "premium", "open" -> {
                                // Premium and open downloads run only when the permission check
                                // returns true.
                                val downloadPremium =
                                    this@updateEpisodeState::downloadPremium
                                if (downloadPermissions(downloadPremium)) {
                                    downloadPremium(item, position)
                                }
                            }

                            "freeWithAds" -> {
                                downloadVideoFreeWithAds()
                            }

                            else -> {
                                downloadVideoPay(
                                    DownloadWrapper(
                                        contentId = item.credits?.contentId
                                            ?: "C-NULL",
                                        title = item.title ?: "NULL",
                                        mediaId = item.id ?: "NULL",
                                        host = item.credits?.host,
                                        thumbnail = item.credits?.image,
                                    )
                                )
                            }
                        }
                    },
                    isAllowed,
                    isLive
                )
                recyclerViewEpisodes.adapter = seriesAdapter
            } else {
                showToastSafe(getString(R.string.no_data_found))
                c_2.j(btnPlayNow)
                c_2.j(btnSubscribeToWatch)
                c_2.j(btnWatchLive)
            }
            // This is decided after the list is built, using the access from the first episode.
            if (isContinueWatching && isAllowed) {
                onPlayClicked()
            } else {
                c_2.t(rootView)
            }
            sendContentPageViewed()
        }
    }.onFailure { exception ->
        showToastSafe(getString(R.string.episode_loading_error))
        logFragment("getSeriesEpisodeState: ${exception.localizedMessage}")
        ErrorLogger.logException("getSeriesEpisodeState", exception)
    }
}
