package app.login

import z2c.begin.databinding.FragmentLoginBinding

// The login helpers name the screen's e-mail and password fields usernameInput and passwordInput.
val FragmentLoginBinding.usernameInput get() = etEmail
val FragmentLoginBinding.passwordInput get() = etPassword
