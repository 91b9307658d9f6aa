package app.account

import W7.D_2
import androidx.lifecycle.viewModelScope
import app.ui.logFragment
import app.ui.setLoaderVisible
import kotlin.jvm.functions.Function1
import viewmodel.AddProfileViewModel
import viewmodel.DeleteAccountAction
import viewmodel.LogoutAction
import z2c.begin.dashboard.me.myAccount.MyAccountFragment

/**
 * Handles a dialog result: type 0 covers account deletion, any other type logout. The value must
 * be a Boolean, with true meaning confirm.
 */
class MyAccountConfirmLambda(val fragment: MyAccountFragment, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when(type) {
            0 -> {
                // A null or non-Boolean value throws here instead of being treated as cancel.
                val confirm = value as Boolean
                if (confirm) {
                    logFragment(this.fragment, "Delete pressed")
                    this.fragment.setLoaderVisible(true)
                    val viewModel = this.fragment.viewModel.value as AddProfileViewModel
                    // The loader is shown before launch; the work runs in viewModelScope, so it is
                    // cancelled with the view model.
                    D_2.j(viewModel.viewModelScope, null, DeleteAccountAction(viewModel, null), 3)
                } else {
                    logFragment(this.fragment, "Cancel pressed")
                }
            }
            else -> {
                val confirm = value as Boolean
                if(confirm) {
                    logFragment(this.fragment, "logout pressed")
                    logFragment(this.fragment, "callLogoutFromServerApi()")
                    this.fragment.setLoaderVisible(true)
                    val viewModel = this.fragment.viewModel.value as AddProfileViewModel
                    // Same launch pattern as deletion, with LogoutAction.
                    D_2.j(viewModel.viewModelScope, null, LogoutAction(viewModel, null), 3)
                } else {
                    logFragment(this.fragment, "cancel pressed")
                }
            }
        }
    }
}
