/*
 * No-argument function objects: SERVICE returns the amsService from ApiClients, while NO_OP, or
 * any kind but 0, does nothing and returns Unit.
 */
package contentdetails

import app.network.ApiClients
import kotlin.jvm.internal.Lambda

class SingletonFactoryLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        when {
            kind == 0 -> {
                // reading the field initialises the holder first
                ApiClients.amsService
                return ApiClients.getAmsService()
            }
            else -> return Unit
        }
    }

    companion object {
        @JvmField
        val SERVICE = SingletonFactoryLambda(0, 0)

        @JvmField
        val NO_OP = SingletonFactoryLambda(0, 1)
    }
}
