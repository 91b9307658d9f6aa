/*
 * Same operation-and-payload envelope as RequestBaseModel, plus non-null masterdata and screen
 * strings sent alongside.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class RequestMasterDataBaseModel<T>(
    @SerializedName("operation")
    val operation: String,
    @SerializedName("payload")
    val payload: T,
    @SerializedName("masterdata")
    val masterdata: String,
    @SerializedName("screen")
    val screen: String
)
