package app.state

import androidx.lifecycle.MutableLiveData

/** The latest deep link as (destination, id); ("", "") when there is none. */
object DeepLinkStore {
    val deepLinkData = MutableLiveData(Pair("", ""))

    fun consumeDeeplink() {
        deepLinkData.value = Pair("", "")
    }
}
