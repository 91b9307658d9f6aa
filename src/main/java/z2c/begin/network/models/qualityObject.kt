/*
 * Describes one quality option by its label, value, active flag and id.
 */
package z2c.begin.network.models

data class qualityObject(
    val label:String,
    val value:String,
    val isActive:Boolean,
    val _id:String
)
