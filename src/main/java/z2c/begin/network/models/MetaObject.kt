package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are nullable and have no defaults, so callers pass each explicitly.
 */
data class MetaObject(
    @field:b_2("folder") val folder: String?,
    @field:b_2("name") val name: String?
)
