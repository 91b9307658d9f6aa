/*
 * Applies one result of the view model's pagination fetch to the home fragment as a resumable
 * coroutine body. invoke hands the wrapped result to a fresh instance through create and runs
 * invokeSuspend. A failure skips to the error block at the end. A response has its first category
 * split by FeaturedBannerCollector into banner contents and carousels. label, fragment, dataList
 * and result keep what is needed to resume if that collector suspends. The resulting pair then
 * either extends the cached page in AppGlobals or replaces both the container and the cache.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bindings.HomeBinding
import app.coroutine.Continuation
import app.coroutine.internal.SuspendLambda
import app.coroutine.intrinsics.CoroutineState
import app.dashboard.home.FeaturedBannerCollector
import app.state.AppGlobals
import app.logging.ErrorLogger
import app.player.util.PlayerUtils.toErrorInfo
import app.result.ResultFailure
import app.result.ResultWrapper
import app.state.PageContent
import app.support.ResultSupport
import app.ui.logFragment
import app.ui.showToastSafe
import kotlin.jvm.functions.Function2
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.network.models.Carousels
import z2c.begin.network.models.FeatureContents
import z2c.begin.network.models.HomeTopCategoryResponse
import z2c.begin.network.models.TopCategories

// ── viewModel.fetchPaginationState ───────────────────────────────────────
class PaginationStateLambda(
    val homeFragment: HomeFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Saved across a suspension of the collector: the fragment, the page list, the resume step (0
     * on the first run, 1 after the collector) and the unwrapped response; result first carries
     * the wrapped input given to create.
     */
    var fragment: HomeFragment? = null
    var dataList: List<TopCategories?>? = null
    var label = 0
    var result: Any? = null

    /**
     * Each run gets a new instance whose result holds the incoming value, which invokeSuspend
     * unwraps later.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        PaginationStateLambda(homeFragment, completion as Continuation<Any?>).also { it.result = value }

    /**
     * The value is re-wrapped in a new ResultWrapper before create, and invokeSuspend starts with
     * Unit as its outcome.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(ResultWrapper<Any?>((value as ResultWrapper<*>).value), completion as Continuation<*>) as PaginationStateLambda).invokeSuspend(Unit)

    override fun invokeSuspend(outcome: Any?): Any? {
        var value: Any? = null

        run content@{
            var target = homeFragment
            lateinit var pages: List<TopCategories>
            var pairResult: Any? = null
            var error: Exception? = null

            run parsing@{
                // When resumed at step 1, the locals saved before the collector are restored and
                // the collector's pair is taken from outcome; a failed outcome is kept as error,
                // so the shared tail still runs.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    pages = dataList as List<TopCategories>
                    target = fragment!!
                    value = result
                    try {
                        ResultSupport.throwOnFailure(outcome)
                        pairResult = outcome
                    } catch (ex: Exception) {
                        error = ex
                        return@parsing
                    }
                } else {
                    // On the first run this check is outside any try, so a failed outcome
                    // propagates instead of reaching the tail.
                    ResultSupport.throwOnFailure(outcome)
                    value = (result as ResultWrapper<*>).value
                    // A failure or a null response leaves the content block entirely, which skips
                    // the refresh reset and emitEmptyState there; failures are handled at the end.
                    if (value is ResultFailure) return@content
                    val response = value as HomeTopCategoryResponse? ?: return@content
                    homeFragment.isLoading = false
                    try {
                        homeFragment.logFragment("fetchPaginationState: SUCCESS")
                        val activityLogo = (homeFragment.binding.primaryView as HomeBinding).primaryView as ImageView
                        activityLogo.isEnabled = true

                        pages = response.data
                        // An empty category list also exits early, after its own toast and refresh
                        // reset, so no empty state is emitted on this path.
                        if (pages.isEmpty()) {
                            homeFragment.showToastSafe("No content found in this region")
                            homeFragment.setRefreshingState("fetchPaginationState filteredList.isEmpty", false)
                            return@content
                        }
                        // Only the first category feeds the collector, and its name falls back to
                        // the fragment's page name.
                        val featureCarousel = pages[0].featureCarousel
                        val carousels = pages[0].carousels
                        val data = response.data
                        val name = pages[0].name ?: homeFragment.pageName
                        // The state is stored and label set to 1 before the call, so a suspended
                        // collector can resume into the step-1 branch.
                        result = value
                        fragment = homeFragment
                        dataList = pages
                        label = 1
                        // The collector never suspends, so it runs here and returns the pair.
                        pairResult = FeaturedBannerCollector(data, featureCarousel, carousels, name, null).invoke(null, this)
                        if (pairResult === CoroutineState.COROUTINE_SUSPENDED) return pairResult
                    } catch (ex: Exception) {
                        error = ex
                        return@parsing
                    }
                }

                try {
                    val pair = pairResult as Pair<*, *>
                    val firstList = pair.first as List<FeatureContents>
                    val secondList = pair.second as List<Carousels>
                    target.logFragment("addPaginationData: ${target.shouldFetchFromApi}")
                    // When shouldFetchFromApi is true, this is a further page: only the new
                    // carousels are rendered, with false and no banner contents.
                    if (target.shouldFetchFromApi) {
                        val topItem = AppGlobals.pageContent?.contentMap?.get(target.pageName)?.get(0)
                        val selectedGenre = target.binding.tvSelectedGenre as TextView
                        if (selectedGenre.visibility == View.VISIBLE) {
                            // With a genre sub-page shown, its loaded count grows, counting null
                            // as 2 (null becomes 3, 3 becomes 4); otherwise the new carousels are
                            // appended to the first cached item of this page.
                            HomeFragment.selectedSubPages?.let { it.loadedPages = (it.loadedPages ?: 2) + 1 }
                        } else {
                            topItem?.carousels?.addAll(secondList as List<Carousels>)
                            if (topItem != null) topItem.loadedPages = topItem.loadedPages + 1
                        }
                        target.renderCarouselsAndContent(emptyList(), secondList, false)
                    } else {
                        // Otherwise the container is rebuilt from both lists, and unless a genre
                        // is shown the pages are cached under pageName, creating PageContent if
                        // none exists yet.
                        target.clearContainer()
                        val selectedGenre = target.binding.tvSelectedGenre as TextView
                        if (selectedGenre.visibility != View.VISIBLE) {
                            val curr = AppGlobals.pageContent
                            if (curr != null) curr.contentMap[target.pageName] = pages
                            else AppGlobals.pageContent = PageContent(linkedMapOf(Pair(target.pageName, pages)))
                        }
                        target.renderCarouselsAndContent(firstList, secondList, true)
                    }
                } catch (ex: Exception) {
                    error = ex
                }
            }

            // Parsing errors are only logged; the refresh indicator is still reset and the empty
            // state still emitted.
            if (error != null) {
                target.logFragment("Pagination Parsing Issue : $error")
            }
            target.setRefreshingState("fetchPaginationState - success ", false)
            val viewModel = target.viewModel
            viewModel.emitEmptyState()
        }

        // Runs when the unwrapped value yields an exception: refreshing is reset only for a
        // non-null message that does not contain "cancelled", and only code 403 shows the server
        // message as a toast.
        ResultWrapper.exceptionOrNull(value)?.let {
            val info = it.toErrorInfo()
            val code = info.code
            val message = it.message
            if (message != null && !message.contains("cancelled")) {
                homeFragment.setRefreshingState("fetchPaginationState onFailure", false)
            }
            if (code == 403) homeFragment.showToastSafe(info.message)
            homeFragment.logFragment("fetchPaginationState: \n $it -- ${it.localizedMessage}")
            ErrorLogger.logError("fetchPaginationState", it)
            val viewModel = homeFragment.viewModel
            viewModel.emitEmptyState()
            homeFragment.isLoading = false
        }
        return Unit
    }
}
