// Stand-in for the Kotlin stdlib's RangesKt facade base (internal): the open base of the range helpers.
package app.range

open class RangeBase(kind: Int)
