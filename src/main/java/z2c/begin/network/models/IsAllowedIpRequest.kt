/*
 * Holds three nullable strings that Gson writes under their annotated JSON keys.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class IsAllowedIpRequest(
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("accountID")
    val accountID: String?,
    @SerializedName("contendID")
    val contendID: String?,
)
