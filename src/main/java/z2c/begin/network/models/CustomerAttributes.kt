/*
 * Holds a customer account's details, which Gson maps to and from JSON using the key in each
 * property's SerializedName annotation.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Defaults fill accountType with "customer" and accountFCMToken with null when the object is built
 * in Kotlin.
 */
data class CustomerAttributes(
    @SerializedName("accountUsername") val accountUsername: String,
    @SerializedName("accountType") val accountType: String = "customer",
    @SerializedName("accountEmail") val accountEmail: String,
    @SerializedName("accountPhone") val accountPhone: String,
    @SerializedName("accountFCMToken") val accountFCMToken: String? = null,
    @SerializedName("accountCognitoResponse") val accountCognitoResponse: CognitoResponseModel
)
