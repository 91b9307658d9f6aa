// Stand-in for the Kotlin stdlib's Random.Default.Serialized (internal): resolves back to the default random on read.
package app.random

class SingletonHolder private constructor() : java.io.Serializable {
    private fun readResolve(): Any = kotlin.random.Random

    companion object {
        @JvmField
        val INSTANCE = SingletonHolder()
    }
}
