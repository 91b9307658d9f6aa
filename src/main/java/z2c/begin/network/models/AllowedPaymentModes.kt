/*
 * Payment mode, also nested in subscription requests; Gson keys follow property names.
 */
package z2c.begin.network.models

data class AllowedPaymentModes(
    val code: String,
    val name: String,
    val isActive: Boolean,
    val _id: String
)
