/*
 * Declares a receiver of an untyped result bound to a coroutine context.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any?)
}
