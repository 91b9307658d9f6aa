/*
 * A no-argument function that returns the auth service from ApiClients each time it runs.
 */
package forgotpassword

import app.network.ApiClients

class SharedStateLambda() : Function0<Any?> {
    override fun invoke(): Any? {
        return ApiClients.getAuthService()
    }
}
