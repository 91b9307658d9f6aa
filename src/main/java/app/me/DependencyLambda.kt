/*
 * Supplies ApiClients' auth service on invoke, reading the shared OkHttp client first; the single
 * `$INSTANCE` is the one to pass around.
 */
package app.me

import app.network.ApiClients
import kotlin.jvm.internal.Lambda

class DependencyLambda(i: Int) : Lambda<Any>(i), Function0<Any> {
    companion object {
        @JvmField
        val `$INSTANCE` = DependencyLambda(0)
    }

    public override fun invoke(): Any {
        // Read only; its value is not used.
        ApiClients.okHttpClient
        return ApiClients.getAuthService()
    }
}
