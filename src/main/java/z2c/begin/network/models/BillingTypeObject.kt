package z2c.begin.network.models

/**
 * Unlike the other models here, has no SerializedName annotations; discountValue is a whole-number Int.
 */
data class BillingTypeObject(
    val code: String,
    val name: String,
    val isActive: Boolean,
    val discountType: String,
    val discountValue: Int
)
