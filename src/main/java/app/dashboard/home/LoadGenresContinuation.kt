package app.dashboard.home

class LoadGenresContinuation(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // With no collector subscribed, this result is dropped, since genresFlow keeps no replay.
        viewModel.genresFlow.emit(viewModel.dataSource.fetchHomeContent())
    }
}
