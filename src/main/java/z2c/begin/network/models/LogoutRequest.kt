/*
 * Sends an account ID, which Gson serializes under the JSON key "select".
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("select")
    val accountID: String
)
