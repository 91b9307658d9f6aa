package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * accountID has no default, so every caller must pass it, even as null. The other fields default
 * to null, and select defaults to an empty list.
 */
data class GetSeriesRequest (
    @b_2("term")
    val term: String? = null,
    @b_2("id")
    val id: String? = null,
    @b_2("seriesID")
    val seriesID: String? = null,
    @b_2("seasonID")
    val seasonID: String? = null,
    @b_2("seriesType")
    val seriesType: String? = null,
    @b_2("accountID")
    val accountID: String?,
    @b_2("select")
    val select: List<String> = emptyList(),
    @b_2("filter")
    val filter: Filter? = null,
    @b_2("grouped")
    val grouped : Boolean? = null
)
