/*
 * Keeps up to maxPoolSize reusable instances as a stack: release writes at index poolSize and
 * increments it, while acquire takes the top slot, nulls it and decrements, so the last instance
 * released comes back first and an empty pool yields null.
 */
package app.pool

open class SimpleObjectPool<T : Any>(maxPoolSize: Int) {
    @JvmField
    val pool: Array<Any?>
    @JvmField
    var poolSize: Int = 0

    constructor() : this(256) {}

    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        pool = Array<Any?>(maxPoolSize) { null }
    }

    open fun acquire(): T? {
        var result: T? = null
        if (poolSize > 0) {
            val lastPooledIndex = poolSize - 1
            result = pool[lastPooledIndex] as T
            pool[lastPooledIndex] = null
            poolSize--
        }

        return result
    }

    /**
     * A full pool silently drops the instance.
     */
    open fun release(instance: T?) {
        if (poolSize < pool.size) {
            pool[poolSize] = instance
            poolSize++
        }
    }

    /**
     * Throws if this exact reference is already pooled, and returns false without storing it when
     * the pool is full.
     */
    open fun releaseUnique(instance: T): Boolean {
        for (i in 0 until poolSize) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }

        if (poolSize < pool.size) {
            pool[poolSize] = instance
            poolSize++
            return true
        } else {
            return false
        }
    }
}
