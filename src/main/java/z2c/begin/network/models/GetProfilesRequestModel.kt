package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Array fields make equals and hashCode compare by identity, not contents.
 */
data class GetProfilesRequestModel(
    @field:JsonField("accountID") val accountID: String,
    @field:JsonField("select") val select: Array<String> = arrayOf(),
    @field:JsonField("filter") val filter: Array<String> = arrayOf()
)
