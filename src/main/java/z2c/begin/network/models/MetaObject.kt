/*
 * Gson-mapped pair of nullable folder and name strings.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class MetaObject(
    @field:SerializedName("folder") val folder: String?,
    @field:SerializedName("name") val name: String?
)
