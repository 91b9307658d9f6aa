/*
 * Builds the change-password screen on the shared password-field layout. onCreateView inflates the
 * layout and binds the required child views. onViewCreated then fills labels and hints, shows the
 * rule text, attaches watchers, eye toggles and click listeners, and starts collecting
 * viewModel.state. updateSaveButton in the companion reads all three fields from the fragment's
 * binding, sets per-field errors and enables Save only when every check passes. binding must be
 * set by onCreateView before onViewCreated or updateSaveButton touches it.
 */
package z2c.begin.dashboard.me.changePassword

import z2c.begin.databinding.LayoutPasswordBinding
import app.account.ChangePasswordClickListener
import app.account.ChangePasswordCoroutine
import app.addprofile.ResourceLambda
import app.account.ChangePasswordTextWatcher
import app.account.ChangePasswordViewModelLambda
import analytics.AnalyticsDispatcher
import androidx.core.content.ContextCompat
import contentdetails.MultiCaseFactoryLambda
import viewmodel.AddProfileViewModel
import z2c.begin.databinding.FragmentChangePasswordBinding
import androidx.viewbinding.ViewBindings
import z2c.begin.databinding.HeaderBinding
import app.ui.collectWhenStarted
import app.parcel3.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import z2c.begin.R

/**
 * Change Password Fragment - Reuses the N2 (Register) field layout.
 * 
 * This fragment reuses:
 * - N2 layout for the password rows
 * - AddProfileViewModel for backend communication
 */
class ChangePasswordFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, and only after every required child view is found; reading it
     * earlier throws UninitializedPropertyAccessException. updateSaveButton reaches it through the
     * fragment instance.
     */
    lateinit var binding: FragmentChangePasswordBinding
    
    val lazyApiService = lazy(ResourceLambda)
    val lazyAccountApi = lazy(MultiCaseFactoryLambda(this, 2))
    /**
     * Created on first access by invoking ChangePasswordViewModelLambda with this fragment; in
     * this class that first access is the state collection at the end of onViewCreated.
     */
    val viewModel: AddProfileViewModel by lazy { ChangePasswordViewModelLambda(this)() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        
        // Setup header with title and back button
        binding.header.tvTitle.text = getString(R.string.change_password_title)
        // One ChangePasswordClickListener class serves both buttons: case 1 here for back, case 0
        // below for Save.
        binding.header.ivBack.setOnClickListener(ChangePasswordClickListener(this, 1))

        // --- Build N2 fields for Change Password ---
        // Show current password row
        com.bumptech.glide.ViewUtils.visible(binding.register.layoutCurrentPassword)
        binding.register.tvCurrentPasswordLabel.text = getString(R.string.new_password_label)
        binding.register.etPassword.hint = getString(R.string.new_password_hint)
        binding.register.etConfirmPassword.hint = getString(R.string.confirm_new_password_hint)

        // Text shown in the shared error view below the password fields
        binding.register.tvPasswordRule.text = getString(R.string.password_rule)
        binding.register.tvPasswordRule.setTextColor(ContextCompat.getColor(requireContext(), R.color.password_rule_text))
        com.bumptech.glide.ViewUtils.visible(binding.register.tvPasswordRule)

        // Confirm password field finishes input with the Done action
        binding.register.etConfirmPassword.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE

        // Attach TextWatcher to each input
        binding.register.etCurrentPassword.addTextChangedListener(
            ChangePasswordTextWatcher(this, 0)
        )
        // Watchers are tagged 0, 1 and 2 in field order: current, new, confirm.
        binding.register.etPassword.addTextChangedListener(
            ChangePasswordTextWatcher(this, 1)
        )
        binding.register.etConfirmPassword.addTextChangedListener(
            ChangePasswordTextWatcher(this, 2)
        )

        // Setup password visibility toggles (eye icons) - independent for each field
        com.bumptech.glide.ViewUtils.setupPasswordToggle(binding.register.ivShowHideCurrentPassword, binding.register.etCurrentPassword)
        com.bumptech.glide.ViewUtils.setupPasswordToggle(binding.register.ivShowHidePassword, binding.register.etPassword)
        com.bumptech.glide.ViewUtils.setupPasswordToggle(binding.register.ivShowHideConfirmPassword, binding.register.etConfirmPassword)

        // Initially disable SAVE button (validation will happen on TextWatcher trigger)
        // Throws if the fragment is not attached
        requireContext()
        // Save starts disabled; in this class only updateSaveButton calls enable on it.
        com.bumptech.glide.ViewUtils.disable(binding.btnSave)

        binding.btnSave.setOnClickListener(
            ChangePasswordClickListener(this, 0)
        )

        // Collect ViewModel state changes
        collectWhenStarted(viewModel.state, ChangePasswordCoroutine(this))

        AnalyticsDispatcher.trackEvent("reset_password_screen_viewed")
    }

    companion object {
        // Validates the password fields and enables the Save button only when they pass
        fun updateSaveButton(fragment: ChangePasswordFragment) {
            // Reads the live text on every call, so the outcome depends only on the current
            // contents of all three fields, not on which one changed.
            val binding = fragment.binding
            val currentPassword = binding.register.etCurrentPassword.text.toString()
            val password = binding.register.etPassword.text.toString()
            val confirm = binding.register.etConfirmPassword.text.toString()

            // All fields filled
            val isAllFilled = currentPassword.isNotEmpty() && password.isNotEmpty() && confirm.isNotEmpty()

            // Mark empty fields
            binding.register.etCurrentPassword.error = if (currentPassword.isEmpty()) "" else null
            binding.register.etPassword.error = if (password.isEmpty()) "" else null
            binding.register.etConfirmPassword.error = if (confirm.isEmpty()) "" else null

            // Stays false unless every check inside the filled branch passes.
            var isValid = false
            
            if (isAllFilled) {
                // Enable save only if all are valid AND match AND current != new
                val isCurrentValid = D2.FormHelpers.isValidPassword(currentPassword)
                // The confirm result counts towards isValid but sets no error of its own. An
                // invalid confirm either differs from the new password and gets the mismatch
                // error, or equals it and shares its rule error.
                val isPassValid = D2.FormHelpers.isValidPassword(password)
                val isConfirmValid = D2.FormHelpers.isValidPassword(confirm)
                val isMatch = password == confirm
                
                isValid = isCurrentValid && isPassValid && isConfirmValid && isMatch
                
                if (!isCurrentValid) {
                    binding.register.etCurrentPassword.error = fragment.getString(R.string.password_rule_error)
                }
                if (!isPassValid) {
                    binding.register.etPassword.error = fragment.getString(R.string.password_rule_error)
                }
                if (!isMatch) {
                    binding.register.etConfirmPassword.error = fragment.getString(R.string.passwords_do_not_match)
                }
                // Runs after the rule and mismatch checks, so its message replaces theirs on the
                // new and confirm fields. Example: the same text typed in all three fields passes
                // isMatch, yet this branch forces isValid back to false and Save stays disabled.
                if (currentPassword == password) {
                    binding.register.etPassword.error = fragment.getString(R.string.new_password_same_as_current)
                    binding.register.etConfirmPassword.error = fragment.getString(R.string.new_password_same_as_current)
                    isValid = false
                }
            } else {
                // Reached when any field is empty. Every error is cleared, including the
                // empty-field markers set above, and Save stays disabled.
                binding.register.etPassword.error = null
                binding.register.etConfirmPassword.error = null
                binding.register.etCurrentPassword.error = null
                isValid = false
            }

            if (isValid) {
                // requireContext throws if the fragment is detached, so neither enable nor disable
                // runs on a detached fragment.
                fragment.requireContext()
                com.bumptech.glide.ViewUtils.enable(binding.btnSave)
            } else {
                fragment.requireContext()
                com.bumptech.glide.ViewUtils.disable(binding.btnSave)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_password, container, false)
        // missingId always holds the id being looked up, so the exception below names the first
        // absent view. The lookup order is btn_save, layout_password, header, view_bottom.
        var missingId = R.id.btn_save
        val btnSave = ViewBindings.findChildViewById<View>(view, R.id.btn_save) as Button?
        if (btnSave != null) {
            missingId = R.id.layout_password
            val registerView = ViewBindings.findChildViewById<View>(view, R.id.layout_password)
            if (registerView != null) {
                // The included field layout becomes binding.register, the source of every field
                // used in onViewCreated and updateSaveButton.
                val register = LayoutPasswordBinding.bind(registerView)
                missingId = R.id.header
                val headerView = ViewBindings.findChildViewById<View>(view, R.id.header)
                if (headerView != null) {
                    val header = HeaderBinding.bind(headerView)
                    missingId = R.id.view_bottom
                    val bottomView = ViewBindings.findChildViewById<View>(view, R.id.view_bottom)
                    if (bottomView != null) {
                        // Assumes the inflated root is a RelativeLayout; any other root type
                        // throws ClassCastException here.
                        val root = view as RelativeLayout
                        binding = FragmentChangePasswordBinding(root, btnSave, register, header, bottomView)
                        return root
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
