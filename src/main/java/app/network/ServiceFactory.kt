/*
 * Builds, on demand, either the shared OkHttpClient or a Retrofit-backed ApiService for one host,
 * as the initializer behind each lazy in ApiClients. Each service branch calls createRetrofit,
 * which reads ApiClients.okHttpClient, so the first service used also triggers the client branch.
 * The result is typed Any, and callers cast it.
 */
package app.network

import okhttp3.OkHttpClient.Builder as OkHttpClientBuilder
import okhttp3.logging.HttpLoggingInterceptor

import java.util.concurrent.TimeUnit

/**
 * Any type other than 0 to 3 falls through to the client branch.
 */
class ServiceFactory(@JvmField val type: Int) : () -> Any {

    override fun invoke(): Any {
        // System property begin.backend (e.g. "http://127.0.0.1:8080/") points every service at one stand-in server.
        val backend: String? = System.getProperty("begin.backend")?.ifEmpty { null }
        // An empty begin.backend counts as unset, so the built-in host for that type is used.
        return when (type) {
            AMS -> ApiClients.createRetrofit(backend?.plus("api/v1/") ?: "https://ams.streaming.example/api/v1/").create(ApiService::class.java)
            AUTH -> ApiClients.createRetrofit(backend?.plus("api/v1/") ?: "https://auth.streaming.example/api/v1/").create(ApiService::class.java)
            DISCOVERY -> ApiClients.createRetrofit(backend?.plus("api/v1/") ?: "https://discovery.streaming.example/api/v1/").create(ApiService::class.java)
            SUBSCRIPTION -> ApiClients.createRetrofit(backend ?: "https://subscription.streaming.example/").create(ApiService::class.java)
            else -> {
                // Shared HTTP client: basic request logging followed by the header interceptor
                val builder = OkHttpClientBuilder()
                val unit = TimeUnit.SECONDS
                // Connect, read and write each time out after 30 seconds.
                builder.connectTimeout(30, unit)
                builder.readTimeout(30, unit)
                builder.writeTimeout(30, unit)
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
                builder.addInterceptor(loggingInterceptor)
                // Added after the logger, so the logger sees each request before these headers are
                // attached.
                builder.addInterceptor(ChainInterceptor(0))
                builder.build()
            }
        }
    }

    companion object {
        private const val AMS = 0
        private const val AUTH = 1

        private const val DISCOVERY = 2
        private const val SUBSCRIPTION = 3
        private const val CLIENT = 4

        @JvmField
        val clientFactory = ServiceFactory(CLIENT)
        @JvmField
        val authFactory = ServiceFactory(AUTH)
        @JvmField
        val discoveryFactory = ServiceFactory(DISCOVERY)
        @JvmField
        val amsFactory = ServiceFactory(AMS)
        @JvmField
        val subscriptionFactory = ServiceFactory(SUBSCRIPTION)

    }
}
