/*
 * Wraps an array of coroutine contexts so they can be serialized, and on deserialization replaces
 * itself with their combination.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val elements: Array<CoroutineContext>,
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 0L
    }

    // Rebuilds a single context from the stored elements on deserialization.
    private fun readResolve(): Any {
        // An empty array folds to EmptyCoroutineContext.
        return elements.fold(
            EmptyCoroutineContext as CoroutineContext,
            { acc, element -> acc + element },
        )
    }
}
