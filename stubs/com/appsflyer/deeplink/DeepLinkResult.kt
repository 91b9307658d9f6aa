// Stand-in for AppsFlyer's DeepLinkResult (not served): the status of a deep-link lookup and the link found.
package com.appsflyer.deeplink

class DeepLinkResult(val status: Status, val deepLink: DeepLink, val error: String?) {
    enum class Status { FOUND, NOT_FOUND, ERROR }
}
