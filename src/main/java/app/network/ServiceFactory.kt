package app.network

import g8.E_2
import g8.F_2

import java.util.concurrent.TimeUnit

/**
 * Each instance is the initializer of one lazy value in ApiClients. type picks a service base URL,
 * and any other value builds the shared client.
 */
class ServiceFactory(@JvmField val type: Int) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // Every base URL ends in '/', which createRetrofit requires. The subscription URL has
            // no "api/v1/" segment, so its paths resolve from the host root.
            AMS -> ApiClients.createRetrofit("https://ams.streaming.example/api/v1/").p() as ApiService
            AUTH -> ApiClients.createRetrofit("https://auth.streaming.example/api/v1/").p() as ApiService
            DISCOVERY -> ApiClients.createRetrofit("https://discovery.streaming.example/api/v1/").p() as ApiService
            SUBSCRIPTION -> ApiClients.createRetrofit("https://subscription.streaming.example/").p() as ApiService
            else -> {
                // Shared HTTP client: basic request logging followed by the header interceptor
                val builder = E_2()
                val unit = TimeUnit.SECONDS
                builder.s = h8.b_2.b(unit)
                builder.t = h8.b_2.b(unit)
                builder.u = h8.b_2.b(unit)
                val loggingInterceptor = u8.c_2()
                loggingInterceptor.c = u8.a_2.BASIC
                builder.c.add(loggingInterceptor)
                builder.c.add(ChainInterceptor(0))
                F_2(builder)
            }
        }
    }

    companion object {
        private const val AMS = 0
        private const val AUTH = 1

        private const val DISCOVERY = 2
        private const val SUBSCRIPTION = 3
        /**
         * CLIENT matches no branch of the when, so it reaches the else that builds the client.
         */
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
