// Stand-in for the Facebook SDK's FeatureManager (facebook-core, served) under the package the code imports it from: hands the check on to the served one.
package platform

import com.facebook.internal.FeatureManager as SdkFeatureManager

object FeatureManager {
  @JvmStatic
  fun checkFeature(callback: SdkFeatureManager.Callback, feature: Feature) {
    SdkFeatureManager.checkFeature(feature, callback)
  }
}
