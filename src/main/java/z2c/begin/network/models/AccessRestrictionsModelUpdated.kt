/*
 * Carries the same single regions list of RegionsNew as AccessRestrictionsModel.
 */
package z2c.begin.network.models

data class AccessRestrictionsModelUpdated(
    val regions: List<RegionsNew>,
    )
