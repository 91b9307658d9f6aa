package app.network

import com.google.gson.Gson as m_2

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient as F_2

import java.util.Objects

import retrofit2.Retrofit as t_2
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
    fun createRetrofit(nameUrl: String): t_2 {
        val baseUrl = nameUrl.toHttpUrl()
        val pathSegments = baseUrl.pathSegments
        // Only a trailing '/' leaves an empty last segment. ".../api/v1/" gives "api", "v1", ""
        // and passes, while ".../api/v1" fails here.
        if ("" != pathSegments[pathSegments.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
        }
        // Reading okHttpClient builds the client on first use, so every service created here
        // shares one client and its interceptors.
        val client = okHttpClient.value as F_2
        Objects.requireNonNull(client, "client == null")
        val gson = m_2()
        return t_2.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
    }
}
