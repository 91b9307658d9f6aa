package z2c.begin.network.models

/**
 * Unlike the other models here, these properties carry no SerializedName annotations.
 */
data class RulesObject(
    val referenceUrl: List<String>,
    val emailDomain: List<String>,
    val regions: List<RegionsNew>
)
