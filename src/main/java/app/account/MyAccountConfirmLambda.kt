/*
 * Receives the Boolean choice from the My Account dialogs. When the choice is true, it logs, shows
 * the loader and launches the matching view-model action in viewModelScope. Type 0 means delete
 * account and any other type means logout, while false only logs the cancel.
 */
package app.account

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.ui.logFragment
import app.ui.setLoaderVisible
import viewmodel.AddProfileViewModel
import viewmodel.DeleteAccountAction
import viewmodel.LogoutAction
import z2c.begin.dashboard.me.myAccount.MyAccountFragment

class MyAccountConfirmLambda(val fragment: MyAccountFragment, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when(type) {
            0 -> {
                // The value must be a Boolean, and any other type or null makes this cast throw.
                val confirm = value as Boolean
                if (confirm) {
                    this.fragment.logFragment("Delete pressed")
                    // The loader is shown before the launch, so it is visible while the action
                    // runs.
                    this.fragment.setLoaderVisible(true)
                    val viewModel = this.fragment.viewModel
                    // viewModelScope ties the coroutine to the view model's lifetime rather than
                    // the fragment view's.
                    viewModel.viewModelScope.launch(block = DeleteAccountAction(viewModel))
                } else {
                    this.fragment.logFragment("Cancel pressed")
                }
            }
            else -> {
                val confirm = value as Boolean
                if(confirm) {
                    this.fragment.logFragment("logout pressed")
                    this.fragment.logFragment("callLogoutFromServerApi()")
                    this.fragment.setLoaderVisible(true)
                    val viewModel = this.fragment.viewModel
                    viewModel.viewModelScope.launch(block = LogoutAction(viewModel))
                } else {
                    this.fragment.logFragment("cancel pressed")
                }
            }
        }
    }
}
