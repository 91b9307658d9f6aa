/*
 * Envelope for search results, holding a success flag, a message, a status code and the matched
 * hits as a list of SearchData.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class SearchResultsResponse (

    @SerializedName("success")
    val success : Boolean,

    @SerializedName("message")
    val message : String,

    @SerializedName("responseObject")
    val responseObject : List<SearchData>,

    @SerializedName("statusCode")
    val statusCode : Int
)
