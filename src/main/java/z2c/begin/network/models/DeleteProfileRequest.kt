/*
 * Pairs a required account ID with a profile ID for Gson serialization.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class DeleteProfileRequest(
    @SerializedName("accountID") val accountID: String,
    @SerializedName("profileID") val profileID: String
)
