package app.network

import B0.t_2

import com.google.gson.m_2

import g8.F_2
import g8.x_2

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects

import z8.I_2
import z8.u_2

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

    val getAuthService
        get() = authService.value as ApiService

    val getAmsService
        get() = amsService.value as ApiService

    /**
     * Builds the Retrofit instance with Gson conversion for the given base URL, which must end in '/'.
     */
    @JvmStatic
    fun createRetrofit(nameUrl: String): t_2 {
        val platform = I_2.b
        val converterFactories = ArrayList<Any?>()
        val callAdapterFactories = ArrayList<z8.d_2>()
        val urlBuilder = x_2()
        urlBuilder.d(null, nameUrl)
        val baseUrl = urlBuilder.a()
        val pathSegments = baseUrl.f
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
        converterFactories.add(A8.a_2(gson))
        val callbackExecutor = platform.a()
        val allCallAdapterFactories = ArrayList<z8.d_2>(callAdapterFactories)
        val defaultCallAdapterFactory = z8.m_2(callbackExecutor)
        allCallAdapterFactories.addAll(Arrays.asList<z8.d_2>(z8.i.a, defaultCallAdapterFactory))
        // Capacity leaves room for one converter before the caller's factories and one after. For
        // example, 1 Gson factory + 2 = 3.
        val allConverterFactories = ArrayList<Any?>(converterFactories.size + 2)
        val builtInConverters = z8.b_2()
        builtInConverters.a = true
        // Converter factories are consulted in list order, so the built-in one comes first, Gson
        // second and u_2.a last.
        allConverterFactories.add(builtInConverters)
        allConverterFactories.addAll(converterFactories)
        allConverterFactories.addAll(Collections.singletonList(u_2.a))
        return t_2(
            client,
            baseUrl,
            Collections.unmodifiableList(allConverterFactories),
            Collections.unmodifiableList(allCallAdapterFactories),
            callbackExecutor
        )
    }
}
