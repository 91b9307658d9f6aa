/*
 * Migrations factory for DataStoreDelegate that supplies no migrations.
 */
package app.datastore

import android.content.Context

object EmptyMigrationsProducer : (Context) -> List<Any> {
  override fun invoke(context: Context): List<Any> = emptyList()
}
