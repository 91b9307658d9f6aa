/*
 * Gson body naming one subscription by its group id and subscription id.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class RemoveSubscriptionRequestModel(

	@field:SerializedName("subscriptionGroupId")
	val subscriptionGroupId: String,

	@field:SerializedName("subscriptionId")
	val subscriptionId: String
)
