package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

/**
 * The strings given to SerializedName differ from the property names: id uses "_id", imageType uses "type"
 * and imagePath uses "url".
 */
data class ImageNew(
    @SerializedName("_id")
    val id: String,
    @SerializedName("type")
    val imageType: String,
    @SerializedName("url")
    val imagePath: String
)
