/*
 * Returns the fragment-scoped AddProfileViewModel from ViewModelProvider, created through a
 * MeViewModelFactory given helperLazy's value, so repeated calls for one fragment share one
 * instance.
 */
package app.addprofile

import viewmodel.AddProfileViewModel
import viewmodel.MeViewModelFactory
import androidx.lifecycle.ViewModelProvider
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment

class ViewModelProviderLambda (

    val fragment: AddProfileFragment
) : Function0<AddProfileViewModel> {
    override fun invoke(): AddProfileViewModel {
        return ViewModelProvider(
            fragment,
            MeViewModelFactory(
                fragment.helperLazy.value
            )
        ).get(AddProfileViewModel::class.java)
    }
}
