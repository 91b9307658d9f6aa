/*
 * Gives a details screen three MutableSharedFlows and fills each from a MediaRepository by
 * launching a one-shot loader in viewModelScope. Each public method starts a new coroutine and
 * nothing orders or cancels earlier calls, so overlapping calls each emit their own Result.
 */
package contentdetails

import account.api.MediaRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import z2c.begin.network.models.GetEpisodeResponse
import z2c.begin.network.models.GetMovieResponse
import z2c.begin.network.models.VodResponseModel
import kotlinx.coroutines.flow.MutableSharedFlow

class ContentDetailsViewModel(
    val dataSource: MediaRepository
) : ViewModel(){
    /**
     * Created with no replay and no buffer, so emit suspends until every collector has the value,
     * and a value emitted while nothing collects is lost.
     */
    val detailsFlow = MutableSharedFlow<Result<GetMovieResponse>>()
    val streamFlow = MutableSharedFlow<Result<VodResponseModel>>()
    val episodesFlow = MutableSharedFlow<Result<GetEpisodeResponse>>()

    /** The title's details, into [detailsFlow]. */
    fun getDetails(contentId: String, contentType: String) {
        viewModelScope.launch { DetailsFlowLoader(this@ContentDetailsViewModel, contentId, contentType).load() }
    }

    /** A season's episodes, into [episodesFlow]. */
    fun loadSeason(seasonId: String) {
        viewModelScope.launch { StreamFlowLoader(this@ContentDetailsViewModel, seasonId).load() }
    }

    /** The play answer for a movie or episode, into [streamFlow]. */
    fun loadEpisodes(contentId: String, contentType: String) {
        viewModelScope.launch { EpisodesFlowLoader(this@ContentDetailsViewModel, contentId, contentType).load() }
    }
}
