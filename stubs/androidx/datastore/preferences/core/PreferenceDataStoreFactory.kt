// Stand-in for androidx.datastore's PreferenceDataStoreFactory (not served): creates the preferences store.
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore
import java.io.File
import kotlinx.coroutines.CoroutineScope

object PreferenceDataStoreFactory {
    fun create(serializer: DataStore?, migrations: List<Any>, scope: CoroutineScope, produceFile: () -> File): DataStore =
        DataStore(serializer, migrations, scope, produceFile)
}
