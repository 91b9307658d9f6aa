/*
 * Wraps the top category list found under the response's data key.
 */
package z2c.begin.network.models

import com.google.gson.annotations.SerializedName

data class HomeTopCategoryResponse (

    @SerializedName("data")
    val data : List<TopCategories>
)
