package app.network

import com.google.gson.Gson

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

import java.util.Objects

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP client and the services are initialized lazily, on first use, through the factories
 * defined in ServiceFactory.kt.
 */

object ApiClients {
    /**
     * Kotlin's default lazy is synchronized, so each factory runs at most once even when first
     * touched from several threads. If it throws, the next access tries again.
     */
    @JvmField
    val okHttpClient = lazy(ServiceFactory.clientFactory)

    @JvmField
    val authService = lazy(ServiceFactory.authFactory)

    @JvmField
    val discoveryService = lazy(ServiceFactory.discoveryFactory)

    @JvmField
    val amsService = lazy(ServiceFactory.amsFactory)

    @JvmField
    val subscriptionService = lazy(ServiceFactory.subscriptionFactory)

    fun getAuthService() = authService.value as ApiService

    fun getAmsService() = amsService.value as ApiService

    /**
     * Builds the Retrofit instance with Gson conversion for the given base URL, which must end in '/'.
     */
    @JvmStatic
    fun createRetrofit(nameUrl: String): Retrofit {
        val baseUrl = nameUrl.toHttpUrl()
        val pathSegments = baseUrl.pathSegments
        // Only a trailing '/' leaves an empty last segment. ".../api/v1/" gives "api", "v1", ""
        // and passes, while ".../api/v1" fails here.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        // Reading okHttpClient builds the client on first use, so every service created here
        // shares one client and its interceptors.
        val client = okHttpClient.value as OkHttpClient
        Objects.requireNonNull(client, "client == null")
        val gson = Gson()
        return Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
    }
}
