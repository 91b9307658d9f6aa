package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The one field is non-null, so an instance cannot exist without an email.
 */
data class ForgotPasswordRequest(
    @JsonField("email")
    val email: String
)
