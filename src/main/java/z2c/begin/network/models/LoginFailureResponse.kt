/*
 * Carries a success flag, a message and a ResendOtpResponse, each nullable.
 */
package z2c.begin.network.models

data class LoginFailureResponse(
    val success: Boolean?,
    val message: String?,
    val data: ResendOtpResponse?
)
