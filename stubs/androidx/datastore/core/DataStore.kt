// Stand-in for androidx.datastore's DataStore (not served): a store kept in one file, with the migrations to run
// first, the scope its work runs in and the handler for a corrupt file.
package androidx.datastore.core

import java.io.File
import kotlinx.coroutines.CoroutineScope

class DataStore(
    val corruptionHandler: DataStore?,
    val migrations: List<Any>,
    val scope: CoroutineScope,
    produceFile: () -> File,
) {
    val file: File by lazy(produceFile)
}
