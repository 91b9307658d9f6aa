package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only text has a default (empty string) and may be null; every other field is required.
 */
data class SearchData (
    @b_2("text")
    val text : String? = "",

    @b_2("_index")
    val index : String,

    @b_2("_type")
    val type : String,

    @b_2("_id")
    val id : String,

    @b_2("_score")
    val score : Float,

    @b_2("_source")
    val source : Source
)
