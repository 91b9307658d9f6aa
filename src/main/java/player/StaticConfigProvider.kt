/*
 * Returns the AMS service from ApiClients whatever the kind is, and the companion keeps shared
 * instances for kinds zero and one.
 */
package player

import app.network.ApiClients

class StaticConfigProvider(
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ApiClients.getAmsService()
            else -> ApiClients.getAmsService()
        }
    }

    companion object {
        val forKindZero = StaticConfigProvider(0)
        val forKindOne  = StaticConfigProvider(1)
    }
}
