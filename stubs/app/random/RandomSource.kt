// Stand-in for the Kotlin stdlib's AbstractPlatformRandom (internal): a kotlin.random.Random over a java.util.Random.
package app.random

abstract class RandomSource(kind: Int) : kotlin.random.Random() {
    abstract val random: java.util.Random

    override fun nextBits(bitCount: Int): Int = random.nextInt() ushr (32 - bitCount) and (-bitCount shr 31)
}
