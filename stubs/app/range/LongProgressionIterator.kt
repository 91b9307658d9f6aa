// Stand-in for the Kotlin stdlib's LongProgressionIterator (internal): steps from first to last.
package app.range

/**
 * Implements Iterator<Long> with a boxed next(), unlike the stdlib class, which extends
 * LongIterator.
 */
class LongProgressionIterator(first: Long, last: Long, private val step: Long) : Iterator<Long> {
    private val finalElement = last
    private var hasNext = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): Long {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}
