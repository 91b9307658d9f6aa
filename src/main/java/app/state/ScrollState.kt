package app.state

/**
 * Vars, so a saved state can be updated in place.
 */
data class ScrollState(
    var verticalScroll: Int,
    var horizontalScrolls: LinkedHashMap<String?, Int?>
)
