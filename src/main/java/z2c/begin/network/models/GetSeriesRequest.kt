/*
 * Holds the parameters of a series query, serialised by Gson under the exact keys given to
 * SerializedName.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only accountID has no default, so every caller must pass it, though null is accepted.
 */
data class GetSeriesRequest (
    @SerializedName("term")
    val term: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("seriesID")
    val seriesID: String? = null,
    @SerializedName("seasonID")
    val seasonID: String? = null,
    @SerializedName("seriesType")
    val seriesType: String? = null,
    @SerializedName("accountID")
    val accountID: String?,
    @SerializedName("select")
    val select: List<String> = emptyList(),
    @SerializedName("filter")
    val filter: Filter? = null,
    @SerializedName("grouped")
    val grouped : Boolean? = null
)
