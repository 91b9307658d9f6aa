// Stand-in for kotlinx-coroutines-android's HandlerContext (internal in the served library): a coroutine dispatcher
// on the given handler, handing on to the library's public asCoroutineDispatcher.
package app.ui.mainthread

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

class MainLooperHandler(val handler: Handler) {
    val dispatcher: HandlerDispatcher = handler.asCoroutineDispatcher()
}
