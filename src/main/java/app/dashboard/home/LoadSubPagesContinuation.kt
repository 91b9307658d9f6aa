/*
 * Fetches search suggestions for the category id and posts them to the sub pages LiveData.
 */
package app.dashboard.home

class LoadSubPagesContinuation(private val viewModel: HomeViewModel, private val categoryId: String) {
    suspend operator fun invoke() {
        val result = viewModel.dataSource.getSearchSuggestions(categoryId)
        viewModel.subPagesLiveData.postValue(result)
    }
}
