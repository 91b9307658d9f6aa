// Stand-in for androidx DataStore's SingleProcessDataStore under another name (internal to datastore-core, which is
// not on the class path): the file it owns, the live state its actor's completion posts to, and the set of files
// held by active stores (absolute paths) with the lock that guards it.
package download

import androidx.lifecycle.MutableLiveData
import java.io.File

class DownloadTask(private val target: File) {
    val liveData = MutableLiveData<Any?>()

    fun file(): File = target

    companion object {
        @JvmField val lock = Any()
        @JvmField val activeTasks = LinkedHashSet<String>()
    }
}
