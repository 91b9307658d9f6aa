/*
 * Watches text fields on the login screen, choosing behavior by type: 0 and 1 refresh the login
 * button, and any other type treats the text as an OTP and starts verification through the view
 * model.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.auth.VerifyOtpUseCase
import app.ui.setLoaderVisible
import kotlinx.coroutines.launch
import z2c.begin.authentication.login.LoginFragment

class OtpTextWatcher(
    private val fragment: LoginFragment,
    private val type: Int,
) : TextWatcher {
            /**
             * Nothing happens before or during a change, for any type; all work is in
             * afterTextChanged.
             */
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                when (type) {
                    else -> return
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when (type) {
                    else -> return
                }
            }

            override fun afterTextChanged(s: Editable?) {
                when (type) {
                    0, 1 -> fragment.updateLoginButton()
                    else -> {
                        // A null Editable becomes the string "null", whose length of 4 never
                        // starts verification; typing "1234" waits, and "12345" triggers it.
                        val code = s.toString()
                        // Verification starts once a full five-digit code is entered.
                        if (code.length == 5) {
                            // The code is kept as typed (leading zeros included) in retryCount;
                            // OtpVerifyHandler reads it back as the OTP for a forced reset.
                            fragment.retryCount = code
                            fragment.setLoaderVisible(true)
                            val username =
                                (fragment.binding.etEmail as EditText).text.toString()
                            // Each time the text reaches exactly five characters, for example
                            // after deleting one and retyping it, another verification coroutine
                            // is launched.
                            fragment.viewModel.viewModelScope.launch(
                                block = VerifyOtpUseCase(fragment.viewModel, username, code)
                            )
                        }
                    }
                }
            }
        }
