/*
 * Request body that wraps a single non-null credentials string.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class CredentialsRequest(
    @SerializedName("credentials")
    val credentials: String
)
