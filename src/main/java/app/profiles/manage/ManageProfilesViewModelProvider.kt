/*
 * Builds or retrieves the fragment-scoped AddProfileViewModel through a MeViewModelFactory built
 * from the fragment's clickLazy value.
 */
package app.profiles.manage

import account.api.AccountApi
import androidx.lifecycle.ViewModelProvider
import viewmodel.AddProfileViewModel
import viewmodel.MeViewModelFactory
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment

class ManageProfilesViewModelProvider(
    private val fragment: ManageProfilesFragment,
) : Function0<AddProfileViewModel> {
    override fun invoke(): AddProfileViewModel {
        // clickLazy must already hold an AccountApi; any other value makes this cast throw
        // ClassCastException.
        return ViewModelProvider(fragment, MeViewModelFactory(fragment.clickLazy.value as AccountApi)).get(AddProfileViewModel::class.java)
    }
}
