package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * Here responseObject is a list of SearchData, not the single object that
 * SearchSuggestionsResponse uses.
 */
data class SearchResultsResponse (

    @b_2("success")
    val success : Boolean,

    @b_2("message")
    val message : String,

    @b_2("responseObject")
    val responseObject : List<SearchData>,

    @b_2("statusCode")
    val statusCode : Int
)
