/*
 * A supplier whose result depends on kind: 0 wraps the fragment's first profile in an AccountApi,
 * and any other kind calls continueWithDefaultProfile and returns Unit.
 */
package app.profiles.manage

import account.api.AccountApi
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment

class ManageProfilesStateProvider(
    private val fragment: ManageProfilesFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any = if (kind == 0) {
        AccountApi(fragment.firstProfileLazy.value)
    } else {
        fragment.continueWithDefaultProfile()
        Unit
    }
}
