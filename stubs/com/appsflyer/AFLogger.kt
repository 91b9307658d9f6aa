// Stand-in for the AppsFlyer SDK's logger (not served): runs a posted log action with the SDK's log tag.
package com.appsflyer

object AFLogger {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(action: kotlin.jvm.functions.Function1<*, *>) {
        (action as kotlin.jvm.functions.Function1<Any?, Any?>).invoke("AppsFlyer")
    }
}
