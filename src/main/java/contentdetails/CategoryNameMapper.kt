/*
 * Function object that casts its argument to Category and returns its name; both shared instances,
 * kind 0 and kind 1, give the same result.
 */
package contentdetails

import kotlin.jvm.internal.Lambda
import z2c.begin.network.models.Category

class CategoryNameMapper(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when {
            kind == 0 -> return (p1 as Category).name
            else -> return (p1 as Category).name
        }
    }

    companion object {
        @JvmField
        val CATEGORY_NAME = CategoryNameMapper(1, 0)

        @JvmField
        val CATEGORY_NAME_SECONDARY = CategoryNameMapper(1, 1)
    }
}
