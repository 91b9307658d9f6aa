/*
 * Emits a successful null page result, which the replaying page flow keeps for later collectors.
 */
package app.dashboard.home

class EmitEmptyStateContinuation(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.pageFlow.emit(Result.success(null))
    }
}
