/*
 * Applies the result of a movie or series details request to a ContentDetailsFragment. On success
 * it stores the data in the fragment's companion and works out access. It then lays out a series
 * page (season dropdown and a season load) or a movie page (year, cast and crew), chosen by
 * contentType. Only the movie branch decides here between auto-playing and revealing the page, and
 * sends the page view. On failure an unauthorized code restarts the activity, while any other
 * error navigates back.
 */
package contentdetails

import androidx.navigation.fragment.NavHostFragment
import app.ui.adapter.CastAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.ViewUtils
import app.player.util.PlayerUtils.isUnauthorized
import app.player.util.PlayerUtils.toErrorInfo
import app.logging.ErrorLogger
import app.ui.setupLayout
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.restartActivity
import app.ui.showToastSafe
import z2c.begin.R
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.dashboard.player.PlayerActivity
import z2c.begin.network.models.GetMovieResponse

internal fun ContentDetailsFragment.updateMovieState(result: Result<GetMovieResponse>) {
    result.onSuccess { response ->
        binding.apply {
            val data = response.data
            ContentDetailsFragment.currentMovie = data
            // isLive is set before updateMovie and the button logic below so they see this title's
            // value; null data counts as not live.
            isLive = data?.isLive == true
            // A fragment-level subscription grants access outright; otherwise the title's own flag
            // decides, with null treated as false.
            if (isSubscribed) {
                isAllowed = true
            } else {
                isAllowed = ContentDetailsFragment.currentMovie?.isSubscribed == true
            }
            // The overview tab (description, age rating, release year, trivia, language, cast and
            // keywords) and the play or subscribe button for the access just worked out.
            updateMovie(data)
            // Hiding the page first keeps it from showing before auto-play starts; the movie
            // branch makes it visible again when it does not play.
            if (isContinueWatching && isAllowed) {
                ViewUtils.gone(rootView)
            }
            // The match ignores case, so "Series" or "series_x" both take the series layout; every
            // other value is laid out as a movie.
            if (contentType.startsWith("series", true)) {
                logFragment("adjustUIForTvSeries()")
                val imageUrl: String?

                imageUrl = ContentDetailsFragment.currentMovie?.coverHDImage
                    ?: ContentDetailsFragment.currentMovie?.coverImage
                Glide.with(this@updateMovieState).load(imageUrl).centerCrop().into(ivPoster)
                layoutToolbar.tvToolbarTitle.text = ContentDetailsFragment.currentMovie?.title
                tvTitle.text = ContentDetailsFragment.currentMovie?.title
                ViewUtils.gone(tvYear)
                ViewUtils.gone(tvDirector)
                ViewUtils.gone(tvCast)

                val tagLine = ContentDetailsFragment.currentMovie?.tagLine
                if (!tagLine.isNullOrEmpty()) {
                    ViewUtils.visible(llOverview)
                    tvOverview.text = tagLine
                }

                ViewUtils.gone(tvExplain)
                ViewUtils.gone(tvExplainedMore)

                // This block runs only when the series has at least one season, which is what
                // keeps the seasons!![0] accesses below in range.
                if (!ContentDetailsFragment.currentMovie?.seasons.isNullOrEmpty()) {
                    // Keep the selected season only if it still belongs to this series
                    if (ContentDetailsFragment.currentSeason != null) {
                        // A stored season is kept only when both its id and title match a season
                        // of this series; otherwise the first season replaces it. return@forEach
                        // only ends the current lambda call, so the loop still visits the
                        // remaining seasons.
                        var isSeasonMatched = false
                        ContentDetailsFragment.currentMovie!!.seasons?.forEach {
                            if (it?.id == ContentDetailsFragment.currentSeason?.id && it?.title == ContentDetailsFragment.currentSeason?.title) {
                                isSeasonMatched = true
                                return@forEach
                            }
                        }
                        if (!isSeasonMatched) ContentDetailsFragment.currentSeason =
                            ContentDetailsFragment.currentMovie!!.seasons!![0]
                    } else ContentDetailsFragment.currentSeason =
                        ContentDetailsFragment.currentMovie!!.seasons!![0]

                    tvSeasonName.text = ContentDetailsFragment.currentSeason?.title

                    if (!ContentDetailsFragment.currentMovie?.seasons.isNullOrEmpty()) {
                        ViewUtils.visible(rlSeasonDropdownView)
                        // The dropdown is enabled with its arrow only for two or more seasons; a
                        // single season shows as a fixed label.
                        if (ContentDetailsFragment.currentMovie!!.seasons!!.size > 1) {
                            rlSeasonDropdownView.isEnabled = true
                            ViewUtils.visible(ivSeasonDownArrow)
                        } else {
                            rlSeasonDropdownView.isEnabled = false
                            ViewUtils.gone(ivSeasonDownArrow)
                        }
                    } else {
                        ViewUtils.gone(rlSeasonDropdownView)
                    }

                    // Loads the chosen season's episodes; a null season id is sent as the literal
                    // "C-NULL".
                    loadSeasin(ContentDetailsFragment.currentSeason?.id ?: "C-NULL")
                } else ViewUtils.gone(rlSeasonDropdownView)

                ViewUtils.visible(rlEpisodesDetailsSeasonsContainer)
                ViewUtils.visible(rlEpisodesView)
                // The maturity label shows only for a present, non-empty rating and is hidden
                // otherwise.
                if (ContentDetailsFragment.currentMovie?.additionalMetaData?.maturityRating
                        ?.isNotEmpty() == true
                ) {
                    tvMeturity.text =
                        ContentDetailsFragment.currentMovie?.additionalMetaData?.maturityRating
                    ViewUtils.visible(tvMeturity)
                } else ViewUtils.gone(tvMeturity)

                ViewUtils.tint(tvEpisodesUnderlineSelection, R.color.white)

                ViewUtils.visible(progressBarBehindPoster)

            } else {
                logFragment("adjustUIForMovie()")

                // Navigating up does not return from this function: with no data the let block is
                // skipped, but the play check and page-view report below still run.
                if (ContentDetailsFragment.currentMovie == null) {
                    showToastSafe("Unable to process this movie")
                    NavHostFragment.findNavController(this@updateMovieState).navigateUp()
                }
                ContentDetailsFragment.currentMovie?.let { data ->
                    Glide.with(this@updateMovieState)
                        .load(data.coverHDImage ?: data.coverImage)
                        .centerCrop().into(ivPoster)
                    layoutToolbar.tvToolbarTitle.text = data.title
                    tvTitle.text = data.title

                    // The year is the text before the first hyphen, e.g. "2019-05-10" gives
                    // "2019"; a date with no hyphen is shown whole.
                    val releaseYearString = data.releaseDate?.split("-")?.get(0)

                    tvYear.text = releaseYearString
                    tvOverview.text = data.tagLine

                    ViewUtils.gone(tvExplain)
                    ViewUtils.gone(tvExplainedMore)
                    ViewUtils.gone(tvDirector)
                    ViewUtils.gone(tvCast)
                    // Buttons are refreshed here because isAllowed and isLive were set above for
                    // this title.
                    processPlayAndSubscribeButtons()

                    //Show Views
                    ViewUtils.visible(layoutCastCrew.root)
                    ViewUtils.visible(llOverview)
                    ViewUtils.visible(rlDetailsOrange)
                    ViewUtils.gone(recyclerViewEpisodes)
                    ViewUtils.visible(progressBarBehindPoster)

                    if (!data.additionalMetaData.maturityRating.isNullOrEmpty()) {
                        ViewUtils.visible(tvMeturity)
                        tvMeturity.text = data.additionalMetaData.maturityRating
                    } else ViewUtils.gone(tvMeturity)

                    //Set Cast List
                    val castAdapter = CastAdapter(
                        data.additionalMetaData.cast ?: listOf()
                    )
                    layoutCastCrew.rvCast.apply {
                        setupLayout()
                        adapter = castAdapter
                    }

                    //Set Crew List
                    val peopleList = ArrayList<String>()
                    data.additionalMetaData.let {
                        peopleList.addAll(it.directors ?: listOf())
                        peopleList.addAll(it.producers ?: listOf())
                        peopleList.addAll(it.writers ?: listOf())
                    }
                    val crewAdapter = CastAdapter(peopleList)
                    layoutCastCrew.rvCrew.apply {
                        setupLayout()
                        adapter = crewAdapter
                    }

                    // Both panels hide only when cast and crew are both empty; one non-empty list
                    // keeps both visible.
                    if (data.additionalMetaData.cast.isNullOrEmpty() && peopleList.isEmpty()) {
                        logFragment("cast and crew are empty, hide views")
                        ViewUtils.gone(rlDetailsOrange)
                        ViewUtils.gone(layoutCastCrew.root)
                    }

                }
                logFragment(" isContinueWatching=$isContinueWatching && isSubscribed=$isAllowed - PRESS PLAY")
                // Auto-play needs both a continue-watching request and access; otherwise the page
                // hidden earlier is shown again.
                if (isContinueWatching && isAllowed) {
                    onPlayClicked()
                } else {
                    ViewUtils.visible(rootView)
                }
                ContentDetailsFragment.sendContentPageViewed(this@updateMovieState)
            }

            // The loader is hidden only after either layout is complete.
            hideLoader()
        }
    }.onFailure { exception ->
        logFragment("getMovieState: ${exception.localizedMessage}")
        ErrorLogger.logError("getMovieState", exception)
        hideLoader()
        // An unauthorized code is treated as an expired session: PlayerActivity is flagged to
        // resume on its own before the activity restarts. Any other error logs its message and
        // navigates back.
        exception.toErrorInfo().let {
            if (it.code.isUnauthorized()) {
                showToastSafe(getString(R.string.session_expired))
                PlayerActivity.shouldAutoResume = true
                restartActivity(getString(R.string.app_restart))
            } else {
                logFragment(it.message)
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }
}
