package account.api

/**
 * A simple `(Throwable?) -> Unit` handler (a cancellation cause may be null).
 */
fun interface UnitThrowableHandler : (Throwable?) -> Unit {
    /**
     * The two handlers behave identically, but as separate instances they stay distinct by
     * identity.
     */
    companion object {
        /**
         * A `(Throwable) -> Unit` that ignores the [Throwable] parameter.
         */
        @JvmField
        val IGNORE_FIRST: UnitThrowableHandler = UnitThrowableHandler { _ -> }

        /** A second handler that ignores the [Throwable] parameter. */
        @JvmField
        val IGNORE_SECOND: UnitThrowableHandler = UnitThrowableHandler { _ -> }
    }
}
