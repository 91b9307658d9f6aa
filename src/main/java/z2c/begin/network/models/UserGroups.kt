/*
 * User group with its rules, code, country and active flag; there are no SerializedName overrides,
 * so property names serve as keys.
 */
package z2c.begin.network.models

data class UserGroups(
    val rules: RulesObject,
    val code: String,
    val country: String,
    val isActive: Boolean,
    val _id: String,
)
