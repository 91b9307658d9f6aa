package z2c.begin.network.models

import v5.JsonField

/**
 * Data defaults to an empty list, so a no-argument instance holds no items.
 */
data class GetContinueWatchingResponse(
    @JsonField("data") val data: List<ContinueWatchingDate> = listOf()
)
