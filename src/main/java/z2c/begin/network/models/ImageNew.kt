package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * The strings given to b_2 differ from the property names: id uses "_id", imageType uses "type"
 * and imagePath uses "url".
 */
data class ImageNew(
    @b_2("_id")
    val id: String,
    @b_2("type")
    val imageType: String,
    @b_2("url")
    val imagePath: String
)
