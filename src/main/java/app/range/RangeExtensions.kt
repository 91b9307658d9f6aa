/*
 * Range helpers: step requires a positive value and keeps the range's direction, and until
 * excludes its end, so 3 until 6 is 3..5.
 */
package app.range

import kotlin.ranges.IntProgression
import kotlin.ranges.IntRange

open class RangeExtensions() : RangeBase(0) {
    companion object {
        @JvmStatic
        infix fun IntRange.step(step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            return IntProgression.fromClosedRange(first, last, if (this.step > 0) step else -step)
        }

        @JvmStatic
        infix fun Int.until(to: Int): IntRange {
            // An end of Int.MIN_VALUE yields an empty range, because to - 1 would overflow.
            return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this .. (to - 1).toInt()
        }
    }
}
