/*
 * Holds the result of adding a profile; Gson fills userProfile from the JSON "attributes" object.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class AddProfileResponseDataModel(
    @SerializedName("accountID") val accountID: String,
    @SerializedName("profileID") val profileID: String,
    @SerializedName("attributes") val userProfile: UserProfile
)
