// Stand-in for the Kotlin stdlib's PlatformThreadLocalRandom holder (internal): one java.util.Random per thread.
package app.random

class RandomHolderThreadLocal(kind: Int) : ThreadLocal<java.util.Random>() {
    override fun initialValue(): java.util.Random = java.util.Random()
}
