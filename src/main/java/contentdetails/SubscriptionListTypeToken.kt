package contentdetails

import com.google.gson.reflect.TypeToken as a_2
import z2c.begin.network.models.SubscriptionModel

/**
 * The subclass keeps List<out SubscriptionModel> as a generic supertype argument, which survives
 * erasure at runtime.
 */
class SubscriptionListTypeToken : a_2<List<out SubscriptionModel>>()
