// Stand-in for the Facebook SDK's Utility.jsonArrayToSet under the name the code uses.
package settings

import com.facebook.internal.Utility
import org.json.JSONArray

object JsonSetParser {
    fun toHashSet(array: JSONArray): HashSet<String>? = HashSet(Utility.jsonArrayToSet(array))
}
