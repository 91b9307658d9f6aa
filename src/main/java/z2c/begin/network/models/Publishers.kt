/*
 * Describes one publisher with its access restrictions, description and a list of license terms.
 */
package z2c.begin.network.models

data class Publishers(
    val accessRestrictions: AccessRestrictionsModel,
    val _id: String,
    val name: String,
    val description: String,
    val licenseTerms: List<String>,
    val createdAt: String,
    val updatedAt: String,
    val __v: String
)
