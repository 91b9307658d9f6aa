// Renamed piece of the Kotlin standard library (served): the factory of lazy values, kotlin.lazy(initializer).
package lazyinit

object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
