package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps a single nullable contentStatus value.
 */
data class Filter(
    @JsonField("contentStatus") val contentStatus: String?
)
