/*
 * Envelope for suggestions, shaped like SearchResultsResponse except that responseObject is a
 * single ResponseObject that holds the title suggestions.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class SearchSuggestionsResponse (

    @SerializedName("success")
    val success : Boolean,

    @SerializedName("message")
    val message : String,

    @SerializedName("responseObject")
    val responseObject : ResponseObject,

    @SerializedName("statusCode")
    val statusCode : Int
)
