package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, and contents is a var, so it can be reassigned after construction.
 */
data class Carousels(
    @JsonName("id") val id: String?,
    @JsonName("name") val name: String?,
    @JsonName("style") val style: Any?,
    @JsonName("description") val description: String?,
    @JsonName("sequenceNumber") val sequenceNumber: String?,
    @JsonName("contents") var contents: List<Contents>?,

    )
