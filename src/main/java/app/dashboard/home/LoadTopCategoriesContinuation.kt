package app.dashboard.home

class LoadTopCategoriesContinuation(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // With no collector subscribed, this result is dropped, since topCategoriesFlow keeps no replay.
        viewModel.topCategoriesFlow.emit(viewModel.dataSource.fetchHomeContent())
    }
}
