/*
 * Gson body pairing an account subscription status with its reason, both non-null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class RemoveSubscriptionAttributesModel(

	@field:SerializedName("acctSubsStatus")
	val acctSubsStatus: String,

	@field:SerializedName("acctSubsReason")
	val acctSubsReason: String
)
