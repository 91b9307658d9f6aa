package forgotpassword

import android.text.Editable
import android.text.TextWatcher
import z2c.begin.authentication.forgotPassword.ForgotPasswordFragment

/** Kind 0 the e-mail, 1 the code's PIN (kept in otpCode), 2 and 3 the new password fields; each re-checks the step. */
class ForgotPasswordTextWatcher(private val fragment: ForgotPasswordFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (kind == 1) fragment.otpCode = s?.toString().orEmpty()
        fragment.validateCurrentStep()
    }
}
