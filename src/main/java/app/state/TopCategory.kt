package app.state

/**
 * A var, so the list can be swapped after creation.
 */
data class TopCategory(
    var categoriesName: List<String?>,
)
