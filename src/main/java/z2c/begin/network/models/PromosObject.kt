/*
 * Holds one promo code record: its discount, usage counters, active and published flags, and dates
 * kept as plain strings.
 */
package z2c.begin.network.models

/**
 * discountValue is the only nullable field, so readers must handle a missing discount.
 */
data class PromosObject(
    val _id: String,
    val code: String,
    val discountType: String,
    val discountValue: Int?,
    val currentUsage: Int,
    val maxUsage: Int,
    val isActive: Boolean,
    val startDate: String,
    val endDate: String,
    val isPublished: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int
)
