/*
 * Fetches search results for the category name and posts them to the category LiveData.
 */
package app.dashboard.home

class LoadCategoryContinuation(private val viewModel: HomeViewModel, private val categoryName: String) {
    suspend operator fun invoke() {
        val result = viewModel.dataSource.getSearchResults(categoryName)
        viewModel.categoryLiveData.postValue(result)
    }
}
