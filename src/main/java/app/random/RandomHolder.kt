/*
 * Each read of random calls randoms.get() rather than keeping a Random of its own.
 */
package app.random

import java.util.Random

class RandomHolder : RandomSource(0) {
    @JvmField
    val randoms: RandomHolderThreadLocal

    override val random: Random
        get() = randoms.get()

    init {
        randoms = RandomHolderThreadLocal(0)
    }
}
