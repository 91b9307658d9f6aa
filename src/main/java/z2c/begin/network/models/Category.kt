package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields are non-null, and the id is read from the "_id" key.
 */
data class Category(
        @JsonName("accessRestrictions")
        val accessRestrictions: AccessRestrictions,
        @JsonName("_id")
        val _id: String,
        @JsonName("name")
        val name: String,
        @JsonName("description")
        val description: String
)
