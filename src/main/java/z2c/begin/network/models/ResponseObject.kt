/*
 * Wraps the title_suggest list that sits under responseObject in SearchSuggestionsResponse.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class ResponseObject (

    @SerializedName("title_suggest")
    val titleSuggest : List<TitleSuggest>
)
