package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three fields are nullable, so callers must handle any of them being absent.
 */
data class Crew(
    @b_2("personName") val personName: String?,
    @b_2("personType") val personType: String?,
    @b_2("personJob") val personJob: String?
)
