package player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class PositionPollingCoroutine(
    private val positionSource: DataSourceFactory,
    private val viewModel: PlayerViewModel
) {
    // Publishes the player position every 30 seconds until the scope's job is no longer active
    suspend fun poll(scope: CoroutineScope) {
        while (true) {
            val job = scope.coroutineContext[Job]
            // With no Job in the scope's context, this check never ends the loop.
            if (job != null && !job.isActive) return
            // Needs a DataSourceFactory whose kind is neither 0 nor 1, otherwise the Number cast
            // throws.
            val pos = (positionSource.invoke() as Number).toDouble()
            viewModel.position.postValue(pos)
            delay(30000L)
        }
    }
}
