package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * This has the same fields as SearchResultsResponse, but responseObject is one ResponseObject
 * instead of a list.
 */
data class SearchSuggestionsResponse (

    @b_2("success")
    val success : Boolean,

    @b_2("message")
    val message : String,

    @b_2("responseObject")
    val responseObject : ResponseObject,

    @b_2("statusCode")
    val statusCode : Int
)
