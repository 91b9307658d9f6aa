package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * subscriptions, isPublished, isSubscribed, createdAt, updatedAt and __v have no default, so every
 * construction must supply them; selectedSubscription and isExpanded carry no SerializedName.
 */
data class SubscriptionModel(
    var selectedSubscription: SubscriptionsObject? = null,
    var isExpanded : Boolean = false,
    @SerializedName("accessRestrictions") var accessRestrictions: AccessRestrictionsModel? = null,
    @SerializedName("_id") var _id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("tags") var tags: List<String>? = null,
    @SerializedName("subscriptions") var subscriptions: List<SubscriptionsObject>?,
    @SerializedName("promos") var promos: List<PromosObject>? = null,
    @SerializedName("trial") var trial: TrialObject? = null,
    @SerializedName("medias") var medias: List<MediasObject>? = null,
    @SerializedName("isPublished") var isPublished : Boolean,
    @SerializedName("isSubscribed") var isSubscribed : Boolean,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
)
