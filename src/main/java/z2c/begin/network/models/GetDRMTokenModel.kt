/*
 * Gson wrapper whose data field holds a TokenData object.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetDRMTokenModel(
    @SerializedName("data") val data: TokenData
)
