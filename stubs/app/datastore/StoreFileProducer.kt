// Stand-in for androidx.datastore's preferencesDataStoreFile (not served): the file a named preferences store lives in.
package app.datastore

import android.content.Context
import java.io.File

object StoreFileProducer {
    fun generateFile(context: Context, name: String): File = File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
}
