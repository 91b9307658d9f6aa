/*
 * Wraps the AddProfileResponseDataModel that Gson reads from the data key.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AddProfileResponse(
    @SerializedName("data")
    val data: AddProfileResponseDataModel
)
