/*
 * Wraps the plans screen's item click as a three-argument function. It forwards the row, column
 * and plan to the MySubscriptionsFragment held as the reference's receiver.
 */
package itemclicks

import kotlin.jvm.internal.FunctionReferenceImpl
import z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions.MySubscriptionsFragment
import z2c.begin.network.models.SubscriptionsObject

/** Bound reference to the plans screen's onItemClickListener(row, column, billing period). */
class ItemClickRef(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags), Function3<Int, Int, SubscriptionsObject, Any?> {
    /**
     * The receiver must be a MySubscriptionsFragment, or the cast throws.
     */
    override fun invoke(row: Int, column: Int, item: SubscriptionsObject): Any? {
        (receiver as MySubscriptionsFragment).onItemClickListener(row, column, item)
        // The handler's result is discarded, and Unit is returned instead.
        return Unit
    }
}
