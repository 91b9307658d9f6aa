/*
 * Gson model of one carousel; every field is nullable, so absent JSON keys are left null.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * Only contents is a var, so the list can be replaced after parsing.
 */
data class Carousels(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("style") val style: Any?,
    @SerializedName("description") val description: String?,
    @SerializedName("sequenceNumber") val sequenceNumber: String?,
    @SerializedName("contents") var contents: List<Contents>?,

    )
