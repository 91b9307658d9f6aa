package app.network

import android.provider.Settings
import android.util.Log

import app.state.PrefsStore

import okhttp3.Interceptor
import okhttp3.Interceptor.Chain
import okhttp3.Response
import okhttp3.internal.http.CallServerInterceptor

import java.net.SocketTimeoutException

import javax.net.ssl.SSLHandshakeException

import z2c.begin.application.BeginApplication

/**
 * Type 0 adds auth and device headers to each request and passes it on. Any other type performs
 * the exchange itself, as OkHttp's CallServerInterceptor, and returns the response built from it.
 */
class ChainInterceptor(@JvmField val type: Int) : Interceptor {

    override fun intercept(chain: Chain): Response {
        if (type == 0) {
            // The token is read on every request, so a stored new value takes effect on the next
            // call without rebuilding the client.
            val accessToken =
                PrefsStore.getPreferences().getString("AWS_ACCESS_TOKEN", "")!!

            // The !! turns a null ANDROID_ID into an exception, so a lookup failure and a null
            // result both fall back to the fixed placeholder.
            val deviceId: String = try {
                Settings.Secure.getString(
                    BeginApplication.appContext().contentResolver, Settings.Secure.ANDROID_ID
                )!!
            } catch (e: Exception) {
                "UNRECOGNIZABLE_DEVICE_ID"
            }
            // Only a masked form is logged, so the token value never reaches the log.
            Log.d(ChainInterceptor::class.java.simpleName, "interceptor: auth: Bearer ***")
            val request = chain.request().newBuilder().apply {
                addHeader("Authorization", "Bearer $accessToken")
                addHeader("deviceId", deviceId)
                addHeader("Cache-Control", "no-cache")
                addHeader("User-Agent", System.getProperty("http.agent") ?: "DEFAULT_AGENT")
                addHeader("Platform", "android")
            }.build()

            Log.d(
                "Interceptor",
                "---------------------------------\nRequest URL: ${request.url}",
            )

            // Every catch logs and rethrows the same exception, so callers see the original type.
            // Order matters here. ConnectException subclasses SocketException, so it must be
            // caught first. UnknownHostException and SSLHandshakeException are IOExceptions
            // outside SocketException. CancellationException reaches the final catch.
            try {
                // Make the network request
                val response = chain.proceed(request)


                Log.d("Interceptor-Code", "${response.code} <--${response.isSuccessful}--> ${response.body}")

                // Return the response to be processed by Retrofit
                return response

            } catch (e: SocketTimeoutException) {
                // Handle timeout errors
                Log.e("Interceptor", "SocketTimeoutException Exception", e)
                throw e
            } catch (e: java.net.UnknownHostException) {
                // Handle network issues (no internet)
                Log.e("Interceptor", "UnknownHostException Exception", e)
                throw e
            } catch (e: java.net.ConnectException) {
                // Handle connection errors
                Log.e("Interceptor", "ConnectException - cannot reach server", e)
                throw e
            } catch (e: java.net.SocketException) {
                // Handle socket-level issues (e.g., connection reset or abort)
                Log.e(
                    "Interceptor", "SocketException - Software caused connection abort", e
                )
                throw e
            } catch (e: SSLHandshakeException) {
                // Handle SSL/TLS issues (e.g., certificate issues)
                Log.e(
                    "Interceptor",
                    "SSLHandshakeException - java.security.cert.CertPathValidatorException: Trust anchor for certification path not found.",
                    e,
                )
                throw e
            } catch (e: Exception) {
                // Handle any other exceptions (e.g., CancellationException)
                Log.e("Interceptor", "Generic Exception", e)
                throw e
            }
        }
        // Any other type: writes the request to the server and reads the response, which is
        // OkHttp's own CallServerInterceptor.
        return CallServerInterceptor(false).intercept(chain)
    }


}
