package app.result

/** A result as the hand-compiled lambdas carry it: the value, or a [ResultFailure]. */
class ResultWrapper<T>(val value: Any?) {
    companion object {
        /** The failure's exception, or null for a value. */
        fun exceptionOrNull(value: Any?): Throwable? = (value as? ResultFailure)?.exception

        /** The same result from a kotlin.Result. */
        fun <T> of(result: Result<T>): ResultWrapper<T> =
            ResultWrapper(result.fold({ it }, { ResultFailure(it) }))
    }
}
