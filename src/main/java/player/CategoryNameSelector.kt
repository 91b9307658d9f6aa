/*
 * Maps a Category to its nullable name, and the companion keeps one shared instance.
 */
package player

import z2c.begin.network.models.Category

class CategoryNameSelector : Function1<Category, String?> {
    override fun invoke(category: Category) = category.name

    companion object {
        val categoryName = CategoryNameSelector()
    }
}
