/*
 * Captures continue-watching request parameters, and fetch sends them through the view model's
 * sender, turning a null token or search into an empty string.
 */
package player

class FetchContentCoroutine(
    private val viewModel: PlayerViewModel,
    private val token: String?,
    private val page: Int,
    private val limit: Int,
    private val status: String,
    private val sort: String,
    private val search: String?
) {
    suspend fun fetch() {
        viewModel.continueWatchingSource.sendContinueWatching(
            token.orEmpty(),
            page,
            limit,
            status,
            sort,
            search.orEmpty()
        )
    }
}
