package app.dashboard.home

class RefreshTokenContinuation(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // The refreshToken result is lost if nothing collects.
        viewModel.refreshTokenFlow.emit(viewModel.dataSource.refreshToken())
    }
}
