package app.home

import android.widget.ImageView
import bindings.EpisodeItemBinding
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
    val f: HomeFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        TopCategoriesStateLambda(f, completion as Continuation<Any?>).also { it.result = value }

    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(ResultWrapper<Any?>((o as ResultWrapper<*>).value), o1 as Continuation<*>) as TopCategoriesStateLambda).invokeSuspend(Unit)

    override fun invokeSuspend(outcome: Any?): Any? {
        ResultSupport.throwOnFailure(outcome)
        val result = (result as ResultWrapper<*>).value
        val fg = f

        // A null successful response is neither rendered nor reported.
        if (result !is ResultFailure) {
            val response = result as HomeTopCategoryResponse?
            if (response != null) {
                fg.logFragment("fetchTopCategoriesState: SUCCESS")
                try {
                    // An empty list leaves the global top category untouched and only stops the
                    // refresh indicator.
                    if (response.data.isEmpty()) {
                        fg.showToastSafe("No content found in this region")
                        fg.setRefreshingState("fetchTopCategoriesState result.data.isEmpty", false)
                    } else {
                        // The global is set before rendering and loading, so code reached from
                        // them sees the new categories.
                        AppGlobals.topCategory = TopCategory().also { it.categoriesName = response.data }
                        fg.renderTopCategories(response.data)
                        // The first category opens on page "1"; a null id is sent as an empty
                        // string.
                        fg.viewModel.loadPage(response.data[0].id ?: "", "1")

                        val domainStatusName = (fg.binding.primaryView as EpisodeItemBinding).primaryView as ImageView
                        domainStatusName.isEnabled = true
                        // move the flow's replay window to the current end of its buffer
                        val eventFlow = fg.viewModel.resetFlow
                        eventFlow.resetReplayCache()
                    }
                } catch (e: Exception) {
                    // Any rendering exception stops the refresh indicator, shows a generic toast
                    // and records a trace event plus the exception.
                    fg.setRefreshingState("fetchTopCategoriesState exc", false)
                    fg.logFragment("fetchTopCategoriesState: ${e.localizedMessage}")
                    fg.showToastSafe(fg.getString(R.string.error_something_went_wrong))
                    PerformanceMonitor.getInstance().log("fetchHomeContentState")
                    PerformanceMonitor.getInstance().recordException(e)
                }
            }
        }

        ResultWrapper.exceptionOrNull(result)?.let {
            fg.setRefreshingState("fetchTopCategoriesState onFailuer", false)
            fg.logFragment("fetchTopCategoriesState: ${it.localizedMessage}")
            val info = it.toErrorInfo()
            val code = info.code
            when {
                // Unauthorized shows the loader and launches LoadTopItemsContinuation on the view
                // model scope, with no toast.
                code.isUnauthorized() -> {
                    fg.logFragment("callApiToRefreshToken()")
                    fg.setLoaderVisible(true)
                    val viewModel = fg.viewModel
                    viewModel.loadTopItems()
                }
                // Forbidden shows the server's message and is not sent to ErrorLogger.
                code == 403 -> {
                    fg.logFragment("code.isForbidden ${info.message}")
                    fg.showToastSafe(info.message)
                }
                else -> {
                    fg.showToastSafe(fg.getString(R.string.error_something_went_wrong))
                    ErrorLogger.logError("fetchTopCategoriesState", it)
                }
            }
        }
        return Unit
    }
}
