package forgotpassword

import common.LazyValue
import app.network.ApiClients

class SharedStateLambda() : Function0<Any?> {
    override fun invoke(): Any? {
        val lazyValue: LazyValue = ApiClients.lazyValue
        // Returns the auth service from ApiClients on every invocation.
        return ApiClients.getAuthService()
    }
}
