/*
 * Holds the home screen's result streams and starts every load on the view model scope, so the
 * work is cancelled with the view model. Most loads go through small continuation classes that
 * receive this view model and write into the flow or LiveData it owns. Page loads run inline.
 */
package app.dashboard.home

import account.api.ApiRepository
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.AppGlobals
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class HomeViewModel(
    internal val dataSource: ApiRepository
) : ViewModel() {
    // Flows
    val refreshTokenFlow =
        MutableSharedFlow<Result<Any?>>()
    val topCategoriesFlow =
        MutableSharedFlow<Result<Any?>>()
    /**
     * The page flow replays its latest result to new collectors, while the two flows above keep
     * nothing and drop emissions made while no one collects.
     */
    val pageFlow =
        MutableSharedFlow<Result<Any?>>(replay = 1)

    val categoryLiveData = MutableLiveData<Result<Any?>>()
    val subPagesLiveData = MutableLiveData<Result<Any?>>()

    /**
     * Holds the running page load so that the next request can cancel it.
     */
    internal var pageJob: Job? = null

    fun refreshToken() {
        viewModelScope.launch {
            RefreshTokenContinuation(this@HomeViewModel).invoke()
        }
    }

    fun loadTopCategories() {
        viewModelScope.launch {
            LoadTopCategoriesContinuation(this@HomeViewModel).invoke()
        }
    }

    fun emitEmptyState() {
        viewModelScope.launch {
            EmitEmptyStateContinuation(this@HomeViewModel).invoke()
        }
    }

    fun loadCategory(categoryName: String) {
        viewModelScope.launch {
            LoadCategoryContinuation(this@HomeViewModel, categoryName).invoke()
        }
    }

    fun loadSubPages(categoryId: String) {
        viewModelScope.launch {
            LoadSubPagesContinuation(this@HomeViewModel, categoryId).invoke()
        }
    }

    fun loadPage(pageId: String, page: String) {
        // Cancels any earlier page load still running before the new one starts.
        pageJob?.cancel()
        pageJob = viewModelScope.launch {
            pageFlow.emit(dataSource.fetchHomeContentPage(pageId, "3", page))
        }
    }

    companion object {
        /**
         * Returns true only when the global cache exists and holds a non-null entry under this
         * name. A missing cache counts as false.
         */
        fun isPageContentCached(lastSelectedTopItemName: String): Boolean {
            Log.d(
                HomeViewModel::class.java.simpleName,
                "isPageContentCacheAvailable: $lastSelectedTopItemName = ${AppGlobals.pageContent?.contentMap?.get(lastSelectedTopItemName)}"
            )
            return (AppGlobals.pageContent?.contentMap?.get(lastSelectedTopItemName) != null)
        }
    }
}
