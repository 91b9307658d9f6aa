package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * data has type T, so it can be null only when T is a nullable type.
 */
data class ResponseBaseModel<T> (

    @b_2("success")
    val success : Boolean,

    @b_2("message")
    val message : String,

    @b_2("data")
    val data : T

)
