/*
 * Holds one season of a series as Gson maps it from the JSON keys named in each annotation, along
 * with its episodes and a local index.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only id and seasonIndexLocal are var, so only they can be reassigned after parsing.
 */
data class Season(
    @SerializedName("id") var id: String?,
    @SerializedName("title") val title: String,
    @SerializedName("releaseDate") val releaseDate: String,
    @SerializedName("titleImage") val titleImage: TitleObject?,
    @SerializedName("overview") val overview: String?,
    @SerializedName("totalEpisodes") val totalEpisodes: Any?,
    @SerializedName("subscriptionGroups") val subscriptionGroups: Any?,
    @SerializedName("isSubscribed") val isSubscribed: Boolean?,
    @SerializedName("episodes") val episodes: List<Episode> = emptyList(),
    var seasonIndexLocal: Int = 0

)
