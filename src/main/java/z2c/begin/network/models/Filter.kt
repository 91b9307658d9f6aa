package z2c.begin.network.models

import v5.JsonField

/**
 * Wraps a single nullable contentStatus value.
 */
data class Filter(
    @JsonField("contentStatus") val contentStatus: String?
)
