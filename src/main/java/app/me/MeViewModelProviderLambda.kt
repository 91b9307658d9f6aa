/*
 * Obtains the AddProfileViewModel scoped to MeFragment, built by a MeViewModelFactory around the
 * fragment's lazily created AccountApi. ViewModelProvider returns the same instance for the same
 * fragment.
 */
package app.me

import account.api.AccountApi
import androidx.lifecycle.ViewModelProvider
import viewmodel.AddProfileViewModel
import viewmodel.MeViewModelFactory
import kotlin.jvm.internal.Lambda
import z2c.begin.dashboard.me.MeFragment

class MeViewModelProviderLambda(fragment: MeFragment) : Lambda<Any>(0), Function0<Any> {

    @JvmField
    val fragment: MeFragment

    init {
        this.fragment = fragment

    }

    public override fun invoke(): Any = run {
        val viewModelFactory = MeViewModelFactory(fragment.logoutHandlerLazy.value as AccountApi)
        ViewModelProvider(fragment, viewModelFactory).get(AddProfileViewModel::class.java);
    }
}
