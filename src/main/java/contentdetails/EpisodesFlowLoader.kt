package contentdetails

class EpisodesFlowLoader(
    private val viewModel: ContentDetailsViewModel,
    private val contentId: String,
    private val contentType: String
) {

    suspend fun load() {
        val result = viewModel.dataSource.getGeoIp(contentId, contentType)
        // episodesFlow carries the getGeoIp result, not getShowsEpisodes.
        viewModel.episodesFlow.emit(result)
    }

}
