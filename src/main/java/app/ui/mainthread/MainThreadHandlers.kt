/*
 * Builds main-thread Handlers whose messages are marked asynchronous, so looper sync barriers do
 * not hold them back. The shared main handler is created once, when the object is first loaded.
 */
package app.ui.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null
    /**
     * Any reflection failure while the object loads leaves this null instead of throwing from
     * initialization.
     */
    private val mainHandler = runCatching {
        MainLooperHandler(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    // Builds an asynchronous handler: the public factory on API 28+, the hidden constructor before that.
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            val factoryMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            factoryMethod.invoke(null, looper) as Handler
        } else {
            try {
                // The parameters are (Looper, Callback, boolean async), and passing true marks
                // every message as asynchronous.
                val ctor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                ctor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Without that constructor this falls back to an ordinary synchronous handler.
                Handler(looper)
            }
        }
    }

}
