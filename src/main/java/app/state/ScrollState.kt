/*
 * Mutable vertical offset plus horizontal offsets per key, starting empty.
 */
package app.state

data class ScrollState(
    var verticalScroll: Int = 0,
    var horizontalScrolls: MutableMap<String, Int> = mutableMapOf()
)
