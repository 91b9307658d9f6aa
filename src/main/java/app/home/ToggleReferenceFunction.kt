/*
 * Forwards a Boolean to setRefreshingState on the bound HomeFragment; both kinds do the same,
 * passing the fixed tag 123 with the flag.
 */
package app.home

import kotlin.jvm.internal.AdaptedFunctionReference
import z2c.begin.dashboard.home.home.HomeFragment

class ToggleReferenceFunction(
    arity: Int, adaptee: Any?, owner: Class<*>?, name: String, sourceName: String,
    flag: Int, private val kind: Int
) : AdaptedFunctionReference(arity, adaptee, owner, name, sourceName, flag), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a Boolean, or the cast throws.
                val isVisible = p1 as Boolean
                val homeFragment = receiver as HomeFragment
                homeFragment.setRefreshingState("123", isVisible)
            }

            else -> {
                val isVisible = p1 as Boolean
                val homeFragment = receiver as HomeFragment
                homeFragment.setRefreshingState("123", isVisible)
            }
        }
    }
}
