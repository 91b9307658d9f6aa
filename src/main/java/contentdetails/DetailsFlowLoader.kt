/*
 * Fetches one title with getMovie and emits the Result, success or failure, into detailsFlow; load
 * has to run inside a coroutine.
 */
package contentdetails

class DetailsFlowLoader(
    private val viewModel: ContentDetailsViewModel,
    private val contentId: String,
    private val contentType: String
) {

    suspend fun load() {
        val result = viewModel.dataSource.getMovie(contentId, contentType)
        viewModel.detailsFlow.emit(result)
    }

}
