package z2c.begin.network.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * data is non-null with no default, so every instance must be given a list.
 */
data class HomeTopCategoryResponse (

    @b_2("data")
    val data : List<TopCategories>
)
