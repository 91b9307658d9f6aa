/*
 * Wraps each pool operation of SimpleObjectPool in a lock on one shared object, so concurrent
 * acquire, release and releaseUnique calls run one at a time.
 */
package app.pool

class SynchronizedObjectPool<T : Any>(maxPoolSize: Int) : SimpleObjectPool<T>(maxPoolSize) {
    @JvmField
    val lock: Any = Any()

    override fun acquire(): T? {
        synchronized(lock) { return super.acquire() }
    }

    override fun release(instance: T?) {
        synchronized(lock) { super.release(instance) }
    }

    override fun releaseUnique(instance: T): Boolean {
        synchronized(lock) { return super.releaseUnique(instance) }
    }
}
