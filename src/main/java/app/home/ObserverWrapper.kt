/*
 * Adapts function objects to a LiveData Observer, with kind picking how onChanged calls the
 * function. Equality and hash code follow the wrapped function, so two wrappers around the same
 * function count as the same observer.
 */
package app.home

import androidx.lifecycle.Observer
import events.LiveDataObserver
import kotlin.jvm.internal.FunctionAdapter

class ObserverWrapper private constructor(private val kind: Int, private val function: Function<*>) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0, 2 -> (function as ObserverLambda).invoke(value)
            1 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> (function as LiveDataObserver).invoke(value)
        }
    }

    constructor(function: ObserverLambda) : this(0, function)
    /**
     * The Byte argument only tells this constructor apart; kinds 0 and 2 both call the
     * ObserverLambda.
     */
    constructor(function: ObserverLambda, x: Byte) : this(2, function)
    constructor(function: LiveDataObserver) : this(3, function)
    constructor(function: Function1<Any?, Any?>) : this(1, function)
}
