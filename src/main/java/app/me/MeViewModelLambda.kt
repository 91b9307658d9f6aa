/*
 * Serves two MeFragment callbacks chosen by kind. Kind 0 builds an AccountApi from the fragment's
 * lazily created ApiService. Any other kind goes to payment when a profile was switched and
 * navigates up otherwise, then returns Unit.
 */
package app.me

import account.api.AccountApi
import app.network.ApiService
import app.ui.navigateToPayment
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda
import z2c.begin.dashboard.me.MeFragment

class MeViewModelLambda(fragment: MeFragment, kind: Int) : Lambda<Any>(0), Function0<Any> {
    @JvmField
    val fragment: MeFragment
    @JvmField
    val kind: Int

    init {
        this.fragment = fragment
        this.kind = kind
    }

    override fun invoke(): Any {
        when (this.kind) {
            0 -> return AccountApi(fragment.profileRepositoryLazy.value as ApiService)
            else -> {
                if (fragment.profileSwitched) {
                    navigateToPayment(fragment)
                } else {
                    fragment.findNavController().navigateUp()
                }
                return Unit
            }
        }
    }
}
