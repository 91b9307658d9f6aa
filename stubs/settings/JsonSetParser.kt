// Stand-in for the Facebook SDK's internal Utility (jsonArrayToSet, activity name, manifest app id, isNullOrEmpty) under the name the code uses: hands on to the served one.
package settings

import android.content.Context
import com.facebook.internal.Utility
import org.json.JSONArray

object JsonSetParser {
    fun toHashSet(array: JSONArray): HashSet<String>? = HashSet(Utility.jsonArrayToSet(array))

    fun getActivityName(context: Context): String = Utility.getActivityName(context)

    fun isNullOrEmpty(s: String?): Boolean = Utility.isNullOrEmpty(s)

    fun resolveApplicationId(context: Context): String = checkNotNull(Utility.getMetadataApplicationId(context))
}
