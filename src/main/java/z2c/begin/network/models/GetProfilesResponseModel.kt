package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is non-null, so statusCode, message and data must always be set.
 */
data class GetProfilesResponseModel(
    @field:JsonField("statusCode") val statusCode: Int,
    @field:JsonField("message") val message: String,
    @field:JsonField("data") val data: List<UserProfile>
)
