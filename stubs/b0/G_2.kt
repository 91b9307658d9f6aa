// Stand-in for DataStore's SingleProcessDataStore (androidx.datastore:datastore-core, not on the offline class path):
// the store's file producer and the process-wide set of store files in use, guarded by one lock.
package b0

class G_2(@JvmField val a: () -> Any?) {
    companion object {
        @JvmField
        val j = Any()

        @JvmField
        val i_2: MutableSet<String> = mutableSetOf()
    }
}
