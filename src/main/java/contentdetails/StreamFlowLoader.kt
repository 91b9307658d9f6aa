/*
 * Loads one season's episodes with getShowsEpisodes and emits the Result into episodesFlow; the
 * contentId it holds is the season id passed from loadSeason.
 */
package contentdetails

class StreamFlowLoader(
    private val viewModel: ContentDetailsViewModel,
    private val contentId: String
) {

    suspend fun load() {
        val result = viewModel.dataSource.getShowsEpisodes(contentId)
        viewModel.episodesFlow.emit(result)
    }

}
