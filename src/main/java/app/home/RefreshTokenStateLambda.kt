/*
 * Reacts to the result of a token refresh on the home fragment. The loader is hidden first. A
 * successful response has its data stored as the new access token, and the fragment then resets
 * and reloads. A failure is logged and the activity is restarted. create and invoke give each
 * result a fresh instance whose result field holds the wrapped value.
 */
package app.home

import app.coroutine.Continuation
import app.coroutine.internal.SuspendLambda
import app.result.ResultFailure
import app.result.ResultWrapper
import app.state.PrefsStore
import app.support.ResultSupport
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.restartActivity
import kotlin.jvm.functions.Function2
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.network.models.ResponseBaseModel
import z2c.begin.R

// ── viewModel.refreshTokenState ───────────────────────────────────────────
class RefreshTokenStateLambda(
    val homeFragment: HomeFragment,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var result: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        RefreshTokenStateLambda(homeFragment, completion as Continuation<Any?>).also { it.result = value }

    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(ResultWrapper<Any?>((value as ResultWrapper<*>).value), completion as Continuation<*>) as RefreshTokenStateLambda).invokeSuspend(Unit)

    override fun invokeSuspend(outcome: Any?): Any? {
        ResultSupport.throwOnFailure(outcome)
        val result = (result as ResultWrapper<*>).value
        homeFragment.hideLoader()
        // Success and failure are separate checks, and exceptionOrNull alone decides the second.
        if (result !is ResultFailure) {
            val response = result as ResponseBaseModel<*>?
            homeFragment.logFragment("viewModel.refreshTokenState: SUCCESS")
            // The response data must be a String to be stored as the token.
            PrefsStore.setAccessToken(response?.data as String)
            homeFragment.resetAndReload()
        }
        ResultWrapper.exceptionOrNull(result)?.let {
            homeFragment.logFragment("viewModel.refreshTokenState: ${it.localizedMessage}")
            homeFragment.restartActivity(homeFragment.getString(R.string.id))
        }
        return Unit
    }
}
