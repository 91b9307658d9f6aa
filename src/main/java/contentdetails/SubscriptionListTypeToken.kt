/*
 * Gson type token that keeps the generic type List of SubscriptionModel for deserialising a JSON
 * array.
 */
package contentdetails

import com.google.gson.reflect.TypeToken
import z2c.begin.network.models.SubscriptionModel

class SubscriptionListTypeToken : TypeToken<List<out SubscriptionModel>>()
