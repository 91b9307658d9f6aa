/*
 * Property delegate that builds a preferences DataStore on first read, from the application
 * context, the supplied migrations and scope, and a file named through StoreFileProducer, then
 * returns that same instance on every later read.
 */
package app.datastore

import androidx.datastore.core.DataStore
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory

class DataStoreDelegate(
  private val name: String,
  private val serializer: DataStore?,
  private val produceMigrations: (Context) -> List<Any>,
  private val scope: CoroutineScope,
) {
  /**
   * Volatile so the unlocked fast-path read sees a store that was published under the lock.
   */
  @Volatile
  private var store: DataStore? = null

  private val lock = Any()

  operator fun getValue(thisRef: Any, property: KProperty<*>): DataStore {
    // Reading through a receiver that is not a Context throws ClassCastException.
    val context = thisRef as Context
    // double-checked creation of the store on first access
    return store ?: synchronized(lock) {
      if (store == null) {
        val applicationContext = context.applicationContext
        store = PreferenceDataStoreFactory.create(
          serializer = serializer,
          migrations = produceMigrations(applicationContext),
          scope = scope,
          produceFile = {
            with(StoreFileProducer) { generateFile(applicationContext, name) }
          },
        )
      }

      store!!
    }
  }
}
