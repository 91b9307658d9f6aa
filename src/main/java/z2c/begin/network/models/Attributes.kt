/*
 * Reads the JSON key acctSubsCheckOutURL into checkoutURL, which stays null when that key is
 * absent.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("acctSubsCheckOutURL") val checkoutURL: String? = null
)
