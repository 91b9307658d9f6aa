package contentdetails

import account.api.MediaRepository
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

class ContentDetailsViewModel(
    val dataSource: MediaRepository
) : ViewModel(){
    /**
     * Default flows have no replay or buffer, so collectors must subscribe before the loaders run.
     */
    val detailsFlow = MutableSharedFlow<Result<Any?>>()
    val streamFlow = MutableSharedFlow<Result<Any?>>()
    val episodesFlow = MutableSharedFlow<Result<Any?>>()
}
