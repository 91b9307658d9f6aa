package app.account

import account.api.AccountApi
import androidx.lifecycle.ViewModelProvider
import viewmodel.AddProfileViewModel
import viewmodel.MeViewModelFactory
import z2c.begin.dashboard.me.myAccount.MyAccountFragment

/**
 * ViewModelProvider scoped to the fragment returns the same AddProfileViewModel on repeated calls;
 * the factory gets the AccountApi from lazyAccountApi.
 */
class MyAccountViewModelLambda(val fragment: MyAccountFragment) : Function0<AddProfileViewModel> {

    override
    fun invoke(): AddProfileViewModel {
        val api = this.fragment.lazyAccountApi.value as AccountApi
        val factory = MeViewModelFactory(api)
        return ViewModelProvider(this.fragment, factory).get(AddProfileViewModel::class.java)
    }
}
