/*
 * Mutable holder for a list of TopCategories, empty by default.
 */
package app.state

import z2c.begin.network.models.TopCategories

data class TopCategory(
    var categoriesName: List<TopCategories> = emptyList(),
)
