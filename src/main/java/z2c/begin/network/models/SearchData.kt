/*
 * One search hit, mapped from underscore-prefixed JSON keys such as _id, _score and _source, where
 * text is the only nullable field and defaults to empty.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class SearchData (
    @SerializedName("text")
    val text : String? = "",

    @SerializedName("_index")
    val index : String,

    @SerializedName("_type")
    val type : String,

    @SerializedName("_id")
    val id : String,

    @SerializedName("_score")
    val score : Float,

    @SerializedName("_source")
    val source : Source
)
