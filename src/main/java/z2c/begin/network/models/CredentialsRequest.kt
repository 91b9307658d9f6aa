package z2c.begin.network.models

import v5.b_2

/**
 * The single field is non-nullable, so every request carries a credentials string.
 */
data class CredentialsRequest(
    @b_2("credentials")
    val credentials: String
)
