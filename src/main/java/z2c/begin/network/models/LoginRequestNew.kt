/*
 * Carries an email and password that Gson writes under matching JSON keys.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class LoginRequestNew(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
