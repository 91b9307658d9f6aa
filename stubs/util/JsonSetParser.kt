// Facebook SDK's internal Utility (activity name, manifest app id) under the name the app's inlined start code uses; hands on to the served facebook-core 16.3.0.
package util

import android.content.Context
import com.facebook.internal.Utility as FacebookUtility

object JsonSetParser {
    fun getActivityName(context: Context): String = FacebookUtility.getActivityName(context)

    fun resolveApplicationId(context: Context): String = checkNotNull(FacebookUtility.getMetadataApplicationId(context))
}
