package app.home

import app.network.ApiClients
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

/**
 * Kind 0 supplies the AMS service client. Any other kind builds a new RecycledViewPool on each call.
 */
class ProviderLambda(private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> ApiClients.getAmsService()
            else -> RecycledViewPool()
        }
    }

    companion object {
        val dataProvider = ProviderLambda(0)
        val helperProvider = ProviderLambda(1)
    }
}
