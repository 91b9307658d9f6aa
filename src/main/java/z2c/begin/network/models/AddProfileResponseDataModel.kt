package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * userProfile is tagged "attributes", the only field whose tag differs from its name.
 */
data class AddProfileResponseDataModel(
    @b_2("accountID") val accountID: String,
    @b_2("profileID") val profileID: String,
    @b_2("attributes") val userProfile: UserProfile
)
