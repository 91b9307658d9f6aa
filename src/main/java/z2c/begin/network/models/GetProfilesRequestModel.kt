/*
 * Request body for loading the profiles of one account.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Array properties make the generated equals and hashCode compare these fields by reference, not
 * by contents.
 */
data class GetProfilesRequestModel(
    @field:SerializedName("accountID") val accountID: String,
    @field:SerializedName("select") val select: Array<String> = arrayOf(),
    @field:SerializedName("filter") val filter: Array<String> = arrayOf()
)
