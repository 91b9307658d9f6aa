package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * titleSuggest has no default, so it must always be given, though it may be empty.
 */
data class ResponseObject (

    @b_2("title_suggest")
    val titleSuggest : List<TitleSuggest>
)
