// Stand-in for FacebookSdk.getApplicationId under the name the code uses: hands on to the served SDK.
package sdk

import com.facebook.FacebookSdk

object AppIdentity {
    fun getApplicationId(): String = FacebookSdk.getApplicationId()
}
