package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data is non-null with no default, so construction always needs a value.
 */
data class AddProfileResponse(
    @JsonName("data")
    val data: AddProfileResponseDataModel
)
