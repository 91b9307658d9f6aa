/*
 * Builds the edit screen's AddProfileViewModel through ViewModelProvider, scoped to the fragment,
 * so repeated calls return the same instance. The factory is given the fragment's API instance
 * cast to AccountApi.
 */
package app.ui.editprofile

import account.api.AccountApi
import androidx.lifecycle.ViewModelProvider
import viewmodel.AddProfileViewModel
import viewmodel.MeViewModelFactory
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment

class ProfileViewModelLambda(private val fragment: EditProfileFragment) : Function0<AddProfileViewModel> {
    override fun invoke(): AddProfileViewModel {
        val apiInstance = fragment.apiInstance as AccountApi
        return ViewModelProvider(fragment, MeViewModelFactory(apiInstance)).get(AddProfileViewModel::class.java)
    }
}
