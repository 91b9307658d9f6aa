/*
 * Shows the account screen. onCreateView inflates the layout and binds the required views,
 * throwing with the name of the first missing one. onViewCreated sets the title, wires four clicks
 * through MyAccountClickListener and fills the email field from stored preferences. It then
 * collects the view model's delete and logout states. The view model is built lazily, first read
 * by the deleteState collection, and binding must already be set by onCreateView.
 */
package z2c.begin.dashboard.me.myAccount

import app.account.DeleteAccountCoroutine
import app.account.LogoutCoroutine
import app.account.MyAccountClickListener
import app.account.MyAccountDefaultLambda
import app.account.MyAccountViewModelLambda
import z2c.begin.databinding.FragmentMyAccountBinding
import app.parcel3.BaseFragment
import app.state.PrefsStore
import app.ui.collectWhenStarted
import viewmodel.AddProfileViewModel
import contentdetails.MultiCaseFactoryLambda
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.HeaderBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import z2c.begin.R

class MyAccountFragment : BaseFragment() {

    /**
     * Set only after all six required views are found.
     */
    private lateinit var binding: FragmentMyAccountBinding
    val lazyApiService = lazy(MyAccountDefaultLambda.INSTANCE)
    val lazyAccountApi = lazy(MultiCaseFactoryLambda(this, 3))
    /**
     * Created on first access by invoking MyAccountViewModelLambda with this fragment.
     */
    val viewModel: AddProfileViewModel by lazy { MyAccountViewModelLambda(this)() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_account, container, false)
        // Tracks the view being looked up so the exception names the first absent one. Order:
        // btn_delete, btn_logout, et_email, et_feedback, iv_edit_email, header.
        var missingId = R.id.btn_delete
        val btnDelete = ViewBindings.findChildViewById<View>(view, R.id.btn_delete) as Button?
        if (btnDelete != null) {
            missingId = R.id.btn_logout
            val btnLogout = ViewBindings.findChildViewById<View>(view, R.id.btn_logout) as Button?
            if (btnLogout != null) {
                missingId = R.id.et_email
                val etEmail = ViewBindings.findChildViewById<View>(view, R.id.et_email) as EditText?
                if (etEmail != null) {
                    missingId = R.id.et_feedback
                    // et_feedback must exist for binding to succeed, but it is not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById<View>(view, R.id.et_feedback) as EditText? != null) {
                        missingId = R.id.iv_edit_email
                        val ivEditEmail = ViewBindings.findChildViewById<View>(view, R.id.iv_edit_email) as ImageView?
                        if (ivEditEmail != null) {
                            missingId = R.id.header
                            val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                            if (headerView != null) {
                                val header = HeaderBinding.bind(headerView)
                                // Assumes the inflated root is a LinearLayout; any other type
                                // throws ClassCastException.
                                val root = view as LinearLayout
                                binding = FragmentMyAccountBinding(root, btnDelete, btnLogout, etEmail, ivEditEmail, header)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.header.tvTitle.text = getString(R.string.my_account_title)

        // One listener class serves back, logout, delete account and change password. The second
        // argument, 0 to 3, tells them apart.
        binding.header.ivBack.setOnClickListener(
            MyAccountClickListener(this, 0)
        )

        binding.btnLogout.setOnClickListener(
            MyAccountClickListener(this, 1)
        )

        binding.btnDelete.setOnClickListener(
            MyAccountClickListener(this, 2)
        )

        binding.ivEditEmail.setOnClickListener(
            MyAccountClickListener(this, 3)
        )

        // Set initial email from preferences
        val email = PrefsStore.getPreferences().getString("PREF_USER_EMAIL", "")
        // getString is declared nullable, so a null result also leaves the field empty.
        binding.etEmail.setText(email ?: "")

        // Each emitted Result is unwrapped with getOrElse, so the coroutine receives either the
        // success value or the Throwable itself and must tell them apart by type. A new
        // DeleteAccountCoroutine is created for every emission.
        collectWhenStarted(viewModel.deleteState) { DeleteAccountCoroutine(this@MyAccountFragment, null).invoke(it.getOrElse { e -> e }, null) }
        // Logout results take the same path through a fresh LogoutCoroutine per emission.
        collectWhenStarted(viewModel.logoutState) { LogoutCoroutine(this@MyAccountFragment, null).invoke(it.getOrElse { e -> e }, null) }
    }
}
