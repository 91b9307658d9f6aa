/*
 * Gson maps a suggestion entry: its text, offset, length and list of option results.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class TitleSuggest(
    @SerializedName("text") val text: String,
    @SerializedName("offset") val offset: Int,
    @SerializedName("length") val length: Int,
    @SerializedName("options") val options: List<SearchData>
)
