/*
 * Orders comparables ascending through their own compareTo, and reversing yields
 * ReverseOrderComparator.
 */
package comparators

object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    override fun reversed() = ReverseOrderComparator
}
