/*
 * Wraps the JSON data list, which is empty when built without arguments.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class GetContinueWatchingResponse(
    @SerializedName("data") val data: List<ContinueWatchingDate> = listOf()
)
