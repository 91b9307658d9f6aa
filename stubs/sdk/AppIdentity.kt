// Facebook SDK's FacebookSdk (app id and context) under the name the app's inlined start code uses; hands on to the served facebook-core 16.3.0.
package sdk

import android.content.Context
import com.facebook.FacebookSdk

object AppIdentity {
    var appId: String
        get() = FacebookSdk.getApplicationId()
        set(value) = FacebookSdk.setApplicationId(value)

    fun getApplicationContext(): Context = FacebookSdk.getApplicationContext()

    fun getApplicationId(): String = FacebookSdk.getApplicationId()
}
