/*
 * Generic Gson envelope that pairs a success flag and a message with a data payload of type T.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class ResponseBaseModel<T> (

    @SerializedName("success")
    val success : Boolean,

    @SerializedName("message")
    val message : String,

    @SerializedName("data")
    val data : T

)
