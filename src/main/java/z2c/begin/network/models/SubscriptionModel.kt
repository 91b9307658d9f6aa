package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * subscriptions, isPublished, isSubscribed, createdAt, updatedAt and __v have no default, so every
 * construction must supply them; selectedSubscription and isExpanded carry no JsonName.
 */
data class SubscriptionModel(
    var selectedSubscription: SubscriptionsObject? = null,
    var isExpanded : Boolean = false,
    @JsonName("accessRestrictions") var accessRestrictions: AccessRestrictionsModel? = null,
    @JsonName("_id") var _id: String? = null,
    @JsonName("name") var name: String? = null,
    @JsonName("description") var description: String? = null,
    @JsonName("tags") var tags: List<String>? = null,
    @JsonName("subscriptions") var subscriptions: List<SubscriptionsObject>?,
    @JsonName("promos") var promos: List<PromosObject>? = null,
    @JsonName("trial") var trial: TrialObject? = null,
    @JsonName("medias") var medias: List<MediasObject>? = null,
    @JsonName("isPublished") var isPublished : Boolean,
    @JsonName("isSubscribed") var isSubscribed : Boolean,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
)
