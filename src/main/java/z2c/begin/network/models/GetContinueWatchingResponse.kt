package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Data defaults to an empty list, so a no-argument instance holds no items.
 */
data class GetContinueWatchingResponse(
    @JsonField("data") val data: List<ContinueWatchingDate> = listOf()
)
