package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The single field is non-nullable, so every request carries a credentials string.
 */
data class CredentialsRequest(
    @b_2("credentials")
    val credentials: String
)
