// Stand-in for DataStore's SingleProcessDataStore (androidx.datastore:datastore-core, not on the offline class path):
// the store's file producer and the process-wide set of store files in use, guarded by one lock.
package b0

class G_2(@JvmField val produceFile: () -> Any?) {
    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val activePaths: MutableSet<String> = mutableSetOf()
    }
}
