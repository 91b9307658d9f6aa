/*
 * The change-password screen's wiring: a click listener and a text watcher chosen by an integer
 * kind, a view-model builder, and the handler of the request's result. A save click shows the
 * loader and hands the current and new password to the view model. The result handler then hides
 * the loader, shows the server's or the error's message, and navigates up only on success.
 */
package app.account

import account.api.AccountApi
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.player.util.PlayerUtils.toErrorInfo
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.setLoaderVisible
import app.ui.showToastSafe
import viewmodel.AddProfileViewModel
import viewmodel.MeViewModelFactory
import z2c.begin.dashboard.me.changePassword.ChangePasswordFragment
import z2c.begin.network.models.ResponseBaseModel

/** Change password's clicks: 0 save (POST auth/change-password), 1 back. */
class ChangePasswordClickListener(private val fragment: ChangePasswordFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The loader stays visible until ChangePasswordCoroutine hides it when the result
                // arrives.
                fragment.setLoaderVisible(true)
                val register = fragment.binding.register
                // Only the current and new fields are sent; the confirm field is not read here.
                fragment.viewModel.changePassword(register.etCurrentPassword.text.toString(), register.etPassword.text.toString())
            }
            else -> fragment.findNavController().navigateUp()
        }
    }
}

/** Re-checks the form whenever one of the three fields (kind 0 current, 1 new, 2 confirm) changes. */
class ChangePasswordTextWatcher(private val fragment: ChangePasswordFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * kind is not consulted, so any field's edit runs the same whole-form check.
     */
    override fun afterTextChanged(s: Editable?) = ChangePasswordFragment.updateSaveButton(fragment)
}

/** Change password's view model, scoped to the screen, on the AccountApi of its lazyAccountApi. */
class ChangePasswordViewModelLambda(private val fragment: ChangePasswordFragment) : Function0<AddProfileViewModel> {
    /**
     * The cast throws when lazyAccountApi's value is not an AccountApi; ViewModelProvider returns
     * the same instance for this fragment on later calls.
     */
    override fun invoke(): AddProfileViewModel =
        ViewModelProvider(fragment, MeViewModelFactory(fragment.lazyAccountApi.value as AccountApi)).get(AddProfileViewModel::class.java)
}

/** The change-password answer: the server's message, and back to my account once it succeeded. */
fun ChangePasswordCoroutine(fragment: ChangePasswordFragment): suspend (Result<Any?>) -> Unit = { result ->
    fragment.hideLoader()
    result.onSuccess {
        fragment.logFragment("changePasswordState: SUCCESS")
        fragment.showToastSafe((it as ResponseBaseModel<*>).message)
        fragment.findNavController().navigateUp()
    }
    result.exceptionOrNull()?.let {
        // The log keeps the raw localized message, while the user sees toErrorInfo's message.
        fragment.logFragment("changePasswordState: ${it.localizedMessage}")
        fragment.showToastSafe(it.toErrorInfo().message)
    }
}
