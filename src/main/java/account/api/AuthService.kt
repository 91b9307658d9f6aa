/*
 * Wraps the account calls on ApiService so callers get a Result instead of a thrown exception.
 * These cover password reset, OTP resend, registration, device lookup by code, user verification
 * and login. Simple calls send their request model directly. Reset, register and login first
 * serialize the model with Gson and pass the JSON through encodeBase64, then send that one string
 * inside a CredentialsRequest. Each network call sits in a try that turns an Exception into
 * Result.failure, and the class keeps no state beyond apiService.
 */
package account.api

import android.util.Log
import app.network.ApiService
import app.player.util.PlayerUtils.encodeBase64
import app.player.util.PlayerUtils.toResult
import com.google.gson.Gson
import z2c.begin.network.models.CredentialsRequest
import z2c.begin.network.models.ForgotPasswordRequest
import z2c.begin.network.models.LoginRequestNew
import z2c.begin.network.models.RegisterRequestNew
import z2c.begin.network.models.ResendOtpRequest
import z2c.begin.network.models.ResetPasswordRequest
import z2c.begin.network.models.TvRequestModel
import z2c.begin.network.models.VerifyUserRequest

class AuthService(val apiService: ApiService) {

    suspend fun forgotPassword(email: String) = try {
        apiService.forgotPassword(
            ForgotPasswordRequest(
                email,
            )
        ).toResult()
    } catch (e: Exception) {
        Result.failure(e)
    }


    suspend fun resendOtp(email: String, otp: String) = try {
        apiService.resendOtp(ResendOtpRequest(email, otp)).toResult()
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * The otp is sent as typed (leading zeros kept), and the password is passed twice.
     */
    suspend fun resetPassword(email: String, password: String, otp: String) = run {
        val body = ResetPasswordRequest(
            email, password, password, otp
        )
        // A new Gson is made on every call, and serialization runs before the try, so an error
        // here reaches the caller rather than becoming a failure.
        val strData = Gson().toJson(body).encodeBase64()
        try {
            apiService.resetPassword(CredentialsRequest(strData)).toResult()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }


    /**
     * As in resetPassword, the one password fills both password fields, so the two always match.
     */
    suspend fun register(email: String, password: String) = run {
        val body = RegisterRequestNew(
            email, password, password
        )
        val strData = Gson().toJson(body).encodeBase64()
        try {
            apiService.register(CredentialsRequest(strData)).toResult()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Because toInt drops leading zeros, an id of "0042" is sent as code 42, unlike the otp in
     * resetPassword; "-5" parses to -5.
     */
    suspend fun fetchTvDetails(id: String) = run {
        // A non-numeric id throws here instead of becoming a failure result
        val request = TvRequestModel(
            code = id.toInt()
        )
        try {
            apiService.verifyDevice(request).toResult()
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun verifyUser(email: String, otp: String) = try {
        apiService.verifyUser(
            VerifyUserRequest(
                email, otp
            )
        ).toResult()
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun login(email: String, password: String) = run {
        val strData = Gson().toJson(LoginRequestNew(email, password)).encodeBase64()
        // The request runs inside the try, so a network failure also comes back as a failure.
        try {
            val apiResult = apiService.login(CredentialsRequest(strData))
            // The success log carries no response content.
            Log.d(javaClass.simpleName, "login: response received")
            apiResult.toResult()
        } catch (e: Exception) {
            // The exception's text goes to the debug log before it is wrapped.
            Log.d(javaClass.simpleName, "login: response-exception : $e")
            Result.failure(e)
        }
    }
}
