package app.coroutine.internal

import app.coroutine.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The base of the app's hand-compiled suspend lambdas: [create] binds a fresh copy to its input and
 * [invokeSuspend] runs the body; a resume runs the body again with the outcome.
 */
abstract class SuspendLambda(val arity: Int, val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<*>

    abstract fun invokeSuspend(outcome: Any?): Any?

    /** Runs the body for one emitted [result] (the form a flow collector calls). */
    @Suppress("UNCHECKED_CAST")
    fun collect(result: Result<*>) {
        (this as Function2<Any?, Any?, Any?>).invoke(app.result.ResultWrapper.of(result), this)
    }

    override fun resumeWith(result: Any?) {
        invokeSuspend(result)
    }
}
