// Stand-in for the player SDK's offline download task (not served): the file it writes, the live data that reports
// its state, and the table of running tasks (keyed by file path) with the lock that guards it.
package download

import androidx.lifecycle.MutableLiveData
import java.io.File

class DownloadTask(private val target: File) {
    val liveData = MutableLiveData<Any?>()

    fun file(): File = target

    companion object {
        @JvmField val lock = Any()
        @JvmField val activeTasks = HashMap<String, DownloadTask>()
    }
}
