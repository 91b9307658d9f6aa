package app.network

import android.provider.Settings
import android.util.Log

import app.storage.PreferenceStore

import com.google.firebase.messaging.s_2

import g8.J_2
import g8.K_2
import g8.L_2
import g8.N_2
import g8.z_2

import java.io.IOException
import java.net.ProtocolException
import java.net.SocketTimeoutException

import javax.net.ssl.SSLHandshakeException

import k8.i
import k8.k_2

import l8.f_2

/**
 * Type 0 adds auth and device headers to each request and passes it on. Any other type performs
 * the exchange itself through chain.d and returns the response built from it.
 */
class ChainInterceptor(@JvmField val type: Int) : z_2 {

    override fun a(chain: f_2): L_2 {
        if (type == 0) {
            // The token is read on every request, so a stored new value takes effect on the next
            // call without rebuilding the client.
            val accessToken =
                PreferenceStore.getPreferences().getString("AWS_ACCESS_TOKEN", "")!!

            // The !! turns a null ANDROID_ID into an exception, so a lookup failure and a null
            // result both fall back to the fixed placeholder.
            val deviceId: String = try {
                Settings.Secure.getString(
                    n3.a_2.d().contentResolver, Settings.Secure.ANDROID_ID
                )!!
            } catch (e: Exception) {
                "UNRECOGNIZABLE_DEVICE_ID"
            }
            // Only a masked form is logged, so the token value never reaches the log.
            Log.d(ChainInterceptor::class.java.simpleName, "interceptor: auth: Bearer ***")
            val request = chain.e.A().apply {
                a("Authorization", "Bearer $accessToken")
                a("deviceId", deviceId)
                a("Cache-Control", "no-cache")
                a("User-Agent", System.getProperty("http.agent") ?: "DEFAULT_AGENT")
                a("Platform", "android")
            }.c()

            Log.d(
                "Interceptor",
                "---------------------------------\nRequest URL: ${request.b}",
            )

            // Every catch logs and rethrows the same exception, so callers see the original type.
            // Order matters here. ConnectException subclasses SocketException, so it must be
            // caught first. UnknownHostException and SSLHandshakeException are IOExceptions
            // outside SocketException. CancellationException reaches the final catch.
            try {
                // Make the network request
                val response = chain.b(request)


                Log.d("Interceptor-Code", "${response.d} <--${response.f()}--> ${response.g}")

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
        // Any other type: writes the request to the server and reads the response
        val networkInterceptors: s_2 = chain.d!!
        val building = chain.e
        val exchange: J_2? = building.e as J_2?

        val start: Long = System.currentTimeMillis()
        val connection: i = networkInterceptors.b as i
        val carriedRequest: l8.d_2 = networkInterceptors.d as l8.d_2
        // Each guarded step hands its IOException to networkInterceptors.I before rethrowing it
        // unchanged.
        try {
            carriedRequest.a(building)
        } catch (e: IOException) {
            networkInterceptors.I(e)
            throw e
        }
        val permitsRequestBody = n3.a_2.k(building.c as String)
        var invokeStartEvent = true
        val realConnection: k_2 = networkInterceptors.e as k_2
        var responseBuilder: K_2? = null
        // A body is written only when the method check passes and the request carries one.
        if (permitsRequestBody && exchange != null) {
            // With "Expect: 100-continue", D(true) is called before any body is written. A
            // non-null builder then skips writing the body.
            if ("100-continue".equals(
                    building.x("Expect"),
                    ignoreCase = true,
                )
            ) {
                try {
                    carriedRequest.c()
                } catch (e: IOException) {
                    networkInterceptors.I(e)
                    throw e
                }
                responseBuilder = networkInterceptors.D(true)
                invokeStartEvent = false
            }
            // The body is streamed with its declared length, and the sink is closed before the
            // reply is read.
            if (responseBuilder == null) {
                val requestBody: J_2 = building.e as J_2
                val contentLength = requestBody.a()
                val sink = carriedRequest.f(building, contentLength)
                val bufferedSink = u2.b_2.c(k8.c_2(networkInterceptors, sink, contentLength))
                exchange.c(bufferedSink)
                bufferedSink.close()
            } else {
                connection.i(networkInterceptors, true, false, null)
                if (realConnection.g == null) {
                    carriedRequest.h().k()
                }
            }
        } else {
            connection.i(networkInterceptors, true, false, null)
        }

        try {
            carriedRequest.b()
        } catch (e: IOException) {
            networkInterceptors.I(e)
            throw e
        }

        if (responseBuilder == null) {
            responseBuilder = networkInterceptors.D(false)!!
            if (invokeStartEvent) {
                invokeStartEvent = false
            }
        }

        responseBuilder.a = building
        responseBuilder.e = realConnection.e
        // Both timestamps span from before the first carriedRequest call to now, so they cover
        // writing and reading.
        responseBuilder.k = start
        responseBuilder.l = System.currentTimeMillis()
        var response: L_2 = responseBuilder.a()

        var statusCode = response.d
        // A 100 reply is never returned. A second response is read and replaces it, so 100 then
        // 200 yields 200, keeping the same start time.
        if (statusCode == 100) {
            val continueBuilder: K_2 = networkInterceptors.D(false)!!
            continueBuilder.a = building
            continueBuilder.e = realConnection.e
            continueBuilder.k = start
            continueBuilder.l = System.currentTimeMillis()
            response = continueBuilder.a()
            statusCode = response.d
        }

        val builder: K_2 = response.l()
        val networkResponse: N_2 = try {
            val contentType = L_2.b(response, "Content-Type")
            val contentLength = carriedRequest.d(response)
            val source = carriedRequest.e(response)
            val responseSource = k8.d_2(networkInterceptors, source, contentLength)
            N_2(contentType, contentLength, u2.b_2.d(responseSource))
        } catch (e: IOException) {
            networkInterceptors.I(e)
            throw e
        }

        builder.g = networkResponse
        val result: L_2 = builder.a()

        // "close" in either the request's or the response's Connection header triggers
        // carriedRequest.h().k().
        if ("close".equals(result.a.x("Connection"), ignoreCase = true)
            || "close".equals(L_2.b(result, "Connection"), ignoreCase = true)
        ) {
            carriedRequest.h().k()
        }

        // 204 and 205 must not carry content. A body length above zero throws ProtocolException,
        // while length 0, -1 or a missing body passes.
        if (statusCode == 204 || statusCode == 205) {
            val body = result.g
            if ((body?.a() ?: -1L) > 0L) {
                throw ProtocolException("HTTP $statusCode had non-zero Content-Length: ${body?.a()}")
            }
        }
        return result
    }


}
