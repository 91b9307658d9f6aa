// Stand-in for AppsFlyer's deep-link listener (not served): receives the result of a deep-link lookup.
package com.appsflyer.deeplink

fun interface DeepLinkListener {
    fun onDeepLinking(deepLinkResult: DeepLinkResult)
}
