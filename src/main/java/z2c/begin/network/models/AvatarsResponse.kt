/*
 * Wraps the avatar list read from the data key, which stays null when the key is missing.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AvatarsResponse(
    @SerializedName("data") val data: List<AvatarModel>? = null,
)
