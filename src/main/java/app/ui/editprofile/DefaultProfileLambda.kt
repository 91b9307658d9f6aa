/*
 * Reads the shared OkHttp client, then returns the auth service on every call.
 */
package app.ui.editprofile

object DefaultProfileLambda : Function0<Any?> {
    override fun invoke(): Any? {
        app.network.ApiClients.okHttpClient
        return app.network.ApiClients.getAuthService()
    }
}
