/*
 * Maps a RegionsNew to its country and serves as the joinToString transform for the user's
 * regions.
 */
package app.profiles.manage

import z2c.begin.network.models.RegionsNew

object RegionCountryMapper : (RegionsNew) -> String {
    override fun invoke(rn: RegionsNew) = rn.country
}
