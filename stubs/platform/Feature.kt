// Stand-in name for the Facebook SDK's FeatureManager.Feature (facebook-core, served) under the package the code imports it from: the served enum itself.
package platform

typealias Feature = com.facebook.internal.FeatureManager.Feature
