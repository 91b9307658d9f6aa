/*
 * Holds the continue-watching sender used by FetchContentCoroutine, a position LiveData fed by
 * PositionPollingCoroutine, an event flow and the handle of the polling job.
 */
package player

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import account.api.AccountApiHolder
import account.api.ContinueWatchingSender

class PlayerViewModel(
    dataSource: AccountApiHolder,
    continueWatchingDS: ContinueWatchingSender
) : ViewModel() {
    val events = kotlinx.coroutines.flow.MutableSharedFlow<Any>()
    val continueWatchingSource = continueWatchingDS
    val position = MutableLiveData<Double>()

    var pollingJob: kotlinx.coroutines.Job? = null


}
