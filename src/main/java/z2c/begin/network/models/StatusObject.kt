/*
 * Gson fills the before, on and after phases, each parsed as an AfterObject.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class StatusObject(
    @SerializedName("before")
    val before: AfterObject,
    @SerializedName("on")
    val on: AfterObject,
    @SerializedName("after")
    val after: AfterObject
)
