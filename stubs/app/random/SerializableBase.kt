// Stand-in for the Kotlin stdlib's Random.Default base (internal): the random source a serialized singleton stands for.
package app.random

open class SerializableBase : kotlin.random.Random() {
    override fun nextBits(bitCount: Int): Int = kotlin.random.Random.nextBits(bitCount)
}
