/*
 * Returns the auth service from ApiClients on each invocation.
 */
package app.addprofile

import app.network.ApiClients

object ResourceLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return ApiClients.getAuthService()
    }
}
