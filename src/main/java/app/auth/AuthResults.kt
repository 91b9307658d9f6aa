package app.auth

import z2c.begin.network.models.LoginFailureResponse
import z2c.begin.network.models.LoginResponseNew
import z2c.begin.network.models.ResendOtpResponse
import z2c.begin.network.models.ResponseBaseModel

/** auth/login's answer (loginResults). */
typealias LoginResult = Result<LoginFailureResponse>

/** auth/verify's answer: the tokens of a verified account (otpResults). */
typealias OtpResult = Result<ResponseBaseModel<LoginResponseNew>>

/** auth/register's answer: the account waits for the code sent to its e-mail (registerResults). */
typealias RegisterResult = Result<ResponseBaseModel<ResendOtpResponse>>

/** auth/resend-otp's answer: a new code was sent (resetEvents). */
typealias ResetResult = Result<ResponseBaseModel<ResendOtpResponse>>

/** auth/forgot's answer: a reset code was sent (otpRequestEvents). */
typealias OtpRequestResult = Result<ResponseBaseModel<ResendOtpResponse>>

/** auth/reset's answer: the password was reset (profileEvents). */
typealias ProfileMessageStatus = Result<ResponseBaseModel<Any>>
