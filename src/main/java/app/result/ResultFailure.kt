package app.result

/** A failed result's exception. */
class ResultFailure(val exception: Throwable)
