package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Contents is a non-null var, so the list can be reassigned after construction; sequenceNumber is
 * held as a String.
 */
data class FeatureCarousel(
    @JsonField("name") val name: String?,
    @JsonField("style") val style: Any?,
    @JsonField("description") val description: String?,
    @JsonField("sequenceNumber") val sequenceNumber: String?,
    @JsonField("contents") var contents: List<FeatureContents>
)
