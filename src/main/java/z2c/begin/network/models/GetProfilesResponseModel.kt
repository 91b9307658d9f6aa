/*
 * Profiles response whose status code, message and profile list are all declared non-null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetProfilesResponseModel(
    @field:SerializedName("statusCode") val statusCode: Int,
    @field:SerializedName("message") val message: String,
    @field:SerializedName("data") val data: List<UserProfile>
)
