// Stand-in for AppsFlyer's DeepLink (not served): the values of one deep link's click event.
package com.appsflyer.deeplink

import org.json.JSONObject

class DeepLink(private val clickEvent: JSONObject) {
    val deepLinkValue: String? get() = getStringValue("deep_link_value")

    val isDeferred: Boolean? get() = if (clickEvent.has("is_deferred")) clickEvent.getBoolean("is_deferred") else null

    fun getStringValue(key: String): String? = if (clickEvent.has(key)) clickEvent.getString(key) else null

    override fun toString() = clickEvent.toString()
}
