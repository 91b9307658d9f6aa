// Stand-in for the Facebook SDK's FeatureManager.Callback (facebook-core, served) under the name the code implements: applyEnabledState is the served onCompleted.
package platform

import com.facebook.internal.FeatureManager

interface FeatureCallback : FeatureManager.Callback {
  fun applyEnabledState(enabled: Boolean)

  override fun onCompleted(enabled: Boolean) = applyEnabledState(enabled)
}
