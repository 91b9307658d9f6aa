package authentication.register.support

import android.text.Editable
import android.text.TextWatcher
import z2c.begin.authentication.register.RegisterFragment

/** Kind 0: the form's fields; kind 1: the code's PIN, kept in pinOTPCode. Both re-check the form. */
class RegisterTextWatcher(private val fragment: RegisterFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (kind == 1) fragment.pinOTPCode = s?.toString().orEmpty()
        RegisterFragment.validateForm(fragment)
    }
}
