/*
 * Paging state: totalPages maps from JSON, and the mutable loadedPages defaults to 2 when built
 * through the constructor.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class SubPages(
    val _id: String,
    val metaData: MetaDataGeners,
    @SerializedName("totalPages")
    val totalPages: Int?,
    var loadedPages: Int? = 2,
)
