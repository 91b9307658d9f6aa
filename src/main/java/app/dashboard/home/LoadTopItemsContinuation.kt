package app.dashboard.home

class LoadTopItemsContinuation(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // The refreshToken result feeds the top items; it is lost if nothing collects.
        viewModel.topItemsFlow.emit(viewModel.dataSource.refreshToken())
    }
}
