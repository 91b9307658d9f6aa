package contentdetails

class EpisodesFlowLoader(
    private val viewModel: ContentDetailsViewModel,
    private val contentId: String,
    private val contentType: String
) {

    suspend fun load() {
        val result = viewModel.dataSource.getGeoIp(contentId, contentType)
        // The play answer goes to streamFlow, which starts the player.
        viewModel.streamFlow.emit(result)
    }

}
