package app.range

abstract class LongProgression(first: Long, last: Long) : Iterable<Long> {
    /**
     * The first element in the progression.
     */
    public val first: Long

    /**
     * The last element in the progression.
     */
    public val last: Long

    /**
     * The step of the progression.
     */
    public val step: Long = 1

    init {
        this.first = first
        // Snaps last to the final value reachable from first. With step 1 and first below last, it
        // stays unchanged.
        this.last = getProgressionLastElement(first, last, step)
    }

    public override fun iterator(): Iterator<Long> = LongProgressionIterator(first, last, step)

    public companion object
}

// Modulo whose result is never negative for a positive divisor.
private fun mod(a: Long, b: Long): Long {
    // Example: -1 % 3 is -1, so the result is 2.
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

// Last value not beyond end that is reached from start in steps of the given size.
private fun getProgressionLastElement(start: Long, end: Long, step: Long): Long =
    if (start >= end) end else end - mod(mod(end, step) - mod(start, step), step)
