/*
 * Generic envelope pairing an operation name with a payload of any type.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class RequestBaseModel<T>(
        @SerializedName("operation")
    val operation: String,
        @SerializedName("payload")
    val payload: T
)
