package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, so callers must handle a missing dropdown, time or date.
 */
data class SeriesTimes(
    @JsonName("dropdown") val dropdown: String?,
    @JsonName("time") val time: String?,
    @JsonName("date") val date: String?
)
