/*
 * Applies the result of fetching the home top categories to the fragment. As in the other state
 * handlers, invoke hands the wrapped result to a new instance through create, and invokeSuspend
 * unwraps it. A non-empty category list is cached in AppGlobals, rendered, and used to request
 * page "1" of the first category. An empty list only shows a toast. Failures are sorted by status
 * code into a token refresh, a 403 toast, or a generic error toast with logging.
 */
package app.home

import android.widget.ImageView
import bindings.HomeBinding
import app.coroutine.Continuation
import app.coroutine.internal.SuspendLambda
import app.state.AppGlobals
import app.logging.ErrorLogger
import app.monitor.PerformanceMonitor
import app.player.util.PlayerUtils.isUnauthorized
import app.player.util.PlayerUtils.toErrorInfo
import app.result.ResultFailure
import app.result.ResultWrapper
import app.state.TopCategory
import app.support.ResultSupport
import app.ui.logFragment
import app.ui.setLoaderVisible
import app.ui.showToastSafe
import kotlin.jvm.functions.Function2
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.network.models.HomeTopCategoryResponse
import z2c.begin.R

// ── viewModel.fetchTopCategoriesState ────────────────────────────────────
class TopCategoriesStateLambda(
    val homeFragment: HomeFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Holds the wrapped result given to create; it is unwrapped once at the start of
     * invokeSuspend.
     */
    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        TopCategoriesStateLambda(homeFragment, completion as Continuation<Any?>).also { it.result = value }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(ResultWrapper<Any?>((value as ResultWrapper<*>).value), completion as Continuation<*>) as TopCategoriesStateLambda).invokeSuspend(Unit)

    override fun invokeSuspend(outcome: Any?): Any? {
        ResultSupport.throwOnFailure(outcome)
        val result = (result as ResultWrapper<*>).value

        // Only a non-failure, non-null response is applied; a null response takes no action here.
        if (result !is ResultFailure) {
            val response = result as HomeTopCategoryResponse?
            if (response != null) {
                homeFragment.logFragment("fetchTopCategoriesState: SUCCESS")
                try {
                    if (response.data.isEmpty()) {
                        homeFragment.showToastSafe("No content found in this region")
                        homeFragment.setRefreshingState("fetchTopCategoriesState result.data.isEmpty", false)
                    } else {
                        // The whole list is cached before rendering, and the first category drives
                        // the page load; a null id is sent as an empty string.
                        AppGlobals.topCategory = TopCategory().also { it.categoriesName = response.data }
                        homeFragment.renderTopCategories(response.data)
                        homeFragment.viewModel.loadPage(response.data[0].id ?: "", "1")

                        // This view is enabled only after a successful load, as in the pagination
                        // handler.
                        val domainStatusName = (homeFragment.binding.primaryView as HomeBinding).primaryView as ImageView
                        domainStatusName.isEnabled = true
                        // move the flow's replay window to the current end of its buffer
                        val eventFlow = homeFragment.viewModel.pageFlow
                        eventFlow.resetReplayCache()
                    }
                } catch (e: Exception) {
                    // Any exception while applying the data turns off refreshing, shows the
                    // generic error and records the exception with PerformanceMonitor.
                    homeFragment.setRefreshingState("fetchTopCategoriesState exc", false)
                    homeFragment.logFragment("fetchTopCategoriesState: ${e.localizedMessage}")
                    homeFragment.showToastSafe(homeFragment.getString(R.string.error_something_went_wrong))
                    PerformanceMonitor.getInstance().log("fetchHomeContentState")
                    PerformanceMonitor.getInstance().recordException(e)
                }
            }
        }

        // Checked after the success branch; refreshing is reset before the error code is
        // inspected.
        ResultWrapper.exceptionOrNull(result)?.let {
            homeFragment.setRefreshingState("fetchTopCategoriesState onFailuer", false)
            homeFragment.logFragment("fetchTopCategoriesState: ${it.localizedMessage}")
            val info = it.toErrorInfo()
            val code = info.code
            when {
                // Unauthorized shows the loader and launches RefreshTokenContinuation on the view
                // model scope, with no toast.
                code.isUnauthorized() -> {
                    homeFragment.logFragment("callApiToRefreshToken()")
                    homeFragment.setLoaderVisible(true)
                    val viewModel = homeFragment.viewModel
                    viewModel.refreshToken()
                }
                // A forbidden response shows the server's message rather than the generic text.
                code == 403 -> {
                    homeFragment.logFragment("code.isForbidden ${info.message}")
                    homeFragment.showToastSafe(info.message)
                }
                else -> {
                    // Only this fallback reports the error to ErrorLogger.
                    homeFragment.showToastSafe(homeFragment.getString(R.string.error_something_went_wrong))
                    ErrorLogger.logError("fetchTopCategoriesState", it)
                }
            }
        }
        return Unit
    }
}
