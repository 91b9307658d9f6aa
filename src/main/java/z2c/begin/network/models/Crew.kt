/*
 * Gson-mapped crew member with a nullable person name, type and job.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Crew(
    @SerializedName("personName") val personName: String?,
    @SerializedName("personType") val personType: String?,
    @SerializedName("personJob") val personJob: String?
)
