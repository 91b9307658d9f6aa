package z2c.begin.network.models

import v5.JsonField

/**
 * Data is non-null, so every instance carries a TokenData.
 */
data class GetDRMTokenModel(
    @JsonField("data") val data: TokenData
)
