package app.auth

import kotlinx.coroutines.CoroutineScope

/** auth/reset with the code: the answer goes to profileEvents. */
fun loginWithPasswordBlock(viewModel: AuthViewModel, username: String, password: String, code: String): suspend CoroutineScope.() -> Unit = {
    viewModel.profileEvents.emit(viewModel.dataSource.resetPassword(username, password, code))
}

/** auth/resend-otp for the code [otpId]: the answer goes to resetEvents. */
fun submitOtpBlock(viewModel: AuthViewModel, username: String, otpId: String): suspend CoroutineScope.() -> Unit = {
    viewModel.resetEvents.emit(viewModel.dataSource.resendOtp(username, otpId))
}

/** auth/login: the answer goes to loginResults. */
fun LoginCoroutine(viewModel: AuthViewModel, username: String, password: String): suspend CoroutineScope.() -> Unit = {
    viewModel.loginResults.emit(
        try { viewModel.dataSource.login(username, password) } catch (e: Exception) { Result.failure(e) }
    )
}

/** auth/forgot: the answer goes to otpRequestEvents. */
fun SendUsernameCoroutine(viewModel: AuthViewModel, username: String): suspend CoroutineScope.() -> Unit = {
    viewModel.otpRequestEvents.emit(viewModel.dataSource.forgotPassword(username))
}

/** auth/verify: the answer goes to otpResults. */
fun VerifyOtpUseCase(viewModel: AuthViewModel, username: String, code: String): suspend CoroutineScope.() -> Unit = {
    viewModel.otpResults.emit(viewModel.dataSource.verifyUser(username, code))
}
