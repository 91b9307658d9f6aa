/*
 * Holds one non-null list of RegionsNew entries, named regions.
 */
package z2c.begin.network.models

data class AccessRestrictionsModel(
    val regions: List<RegionsNew>,
    )
