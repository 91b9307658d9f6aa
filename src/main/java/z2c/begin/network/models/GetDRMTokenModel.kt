package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Data is non-null, so every instance carries a TokenData.
 */
data class GetDRMTokenModel(
    @JsonField("data") val data: TokenData
)
