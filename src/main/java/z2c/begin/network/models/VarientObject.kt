package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/** One language version of a title (MovieData.varientsList). */
data class VarientObject(
    @SerializedName("language") val language: String?
)
