package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three phases share the AfterObject type and none may be null.
 */
data class StatusObject(
    @JsonName("before")
    val before: AfterObject,
    @JsonName("on")
    val on: AfterObject,
    @JsonName("after")
    val after: AfterObject
)
