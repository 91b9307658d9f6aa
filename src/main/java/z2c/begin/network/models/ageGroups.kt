/*
 * Describes one titled group with integer min and max bounds and an id.
 */
package z2c.begin.network.models

data class ageGroups(
    val title:String,
    val min:Int,
    val max:Int,
    val _id:String
)
