/*
 * Holds the ID, type and subscription list of one content item.
 */
package app.state

import z2c.begin.network.models.SubscriptionModel

data class ContentDetailsCache(
    val contentId: String,
    val contentType: String,
    val subscriptionsList: List<SubscriptionModel>,
)
