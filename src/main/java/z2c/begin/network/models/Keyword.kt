/*
 * Pairs a keyword's name and ID, both nullable, mapped by Gson.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Keyword(
    @SerializedName("keywordName")
    val keywordName: String?,
    @SerializedName("keywordID")
    val keywordID: String?
)
