/*
 * During Java serialization, writeReplace writes SingletonHolder.INSTANCE in place of this object.
 */
package app.random

import java.io.Serializable

class SerializedSingleton : SerializableBase(), Serializable {
    private fun writeReplace(): Any {
        return SingletonHolder.INSTANCE
    }
}
