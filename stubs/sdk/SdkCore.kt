// Stand-in for the Facebook SDK's FacebookSdk flags and version (facebook-core, served; its flags are private there): two feature flags and the served Graph API version.
package sdk

import com.facebook.FacebookSdk

object SdkCore {
  @JvmField var firstFeatureEnabled = false
  @JvmField var secondFeatureEnabled = false

  @JvmStatic fun getGraphApiVersion(): String = FacebookSdk.getGraphApiVersion()
}
