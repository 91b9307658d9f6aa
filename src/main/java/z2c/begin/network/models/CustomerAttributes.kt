package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * accountType defaults to "customer" and accountFCMToken to null; every other field must be
 * supplied.
 */
data class CustomerAttributes(
    @b_2("accountUsername") val accountUsername: String,
    @b_2("accountType") val accountType: String = "customer",
    @b_2("accountEmail") val accountEmail: String,
    @b_2("accountPhone") val accountPhone: String,
    @b_2("accountFCMToken") val accountFCMToken: String? = null,
    @b_2("accountCognitoResponse") val accountCognitoResponse: CognitoResponseModel
)
