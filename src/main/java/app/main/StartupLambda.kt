package app.main

import app.network.ApiClients

/** Lambda that creates the API service for [kind] 0 and does nothing for other kinds. */
class StartupLambda(private val kind: Int) : () -> Any? {

    /**
     * Any kind other than 0 returns Unit, so noop fits wherever a no-argument callback is
     * expected.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ApiClients.getAuthService()
        else -> Unit
    }

    companion object {
        @JvmField
        val createApiService = StartupLambda(0)

        @JvmField
        val noop = StartupLambda(1)
    }
}
