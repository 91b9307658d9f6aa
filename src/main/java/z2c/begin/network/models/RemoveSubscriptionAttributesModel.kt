package z2c.begin.network.models

import v5.SerializedName

data class RemoveSubscriptionAttributesModel(

	@field:SerializedName("acctSubsStatus")
	val acctSubsStatus: String,

	@field:SerializedName("acctSubsReason")
	val acctSubsReason: String
)
