package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

data class Season(
    @b_2("id") var id: String?,
    @b_2("title") val title: String,
    @b_2("releaseDate") val releaseDate: String,
    @b_2("titleImage") val titleImage: TitleObject?,
    @b_2("overview") val overview: String?,
    @b_2("totalEpisodes") val totalEpisodes: Any?,
    @b_2("subscriptionGroups") val subscriptionGroups: Any?,
    @b_2("isSubscribed") val isSubscribed: Boolean?,
    @b_2("episodes") val episodes: List<Episode> = emptyList(),
    var seasonIndexLocal: Int = 0

)
