/*
 * Orders comparables descending by swapping operands, and reversing returns
 * NaturalOrderComparator, so the two objects reverse into each other.
 */
package comparators

object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    override fun reversed() = NaturalOrderComparator
}
