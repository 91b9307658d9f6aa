// Stand-in for AppsFlyer's request listener (not served): the result of a launch or event request.
package com.appsflyer.attribution

interface AppsFlyerRequestListener {
    fun onSuccess()

    fun onError(errorCode: Int, errorDesc: String)
}
