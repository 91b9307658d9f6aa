/*
 * Gson model of a category; the JSON key _id keeps its exact name as the property, alongside the
 * access restrictions.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class Category(
        @SerializedName("accessRestrictions")
        val accessRestrictions: AccessRestrictions,
        @SerializedName("_id")
        val _id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String
)
