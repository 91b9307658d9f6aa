/*
 * Callable whose behaviour is chosen by taskType, with target holding whatever the chosen branch
 * casts it to. Type 0 flushes a TaskHolder's pending work under its lock and resets its retry
 * state when it asks for a retry. Type 1 snapshots a weakly held view as Base64 JPEG text, type 2
 * runs a v_2, and type 3 passes a RequestHolder's request to b2_2. Any other type flushes a client
 * operation's transition state and then throws. The secondary constructors fix the type: no
 * arguments gives 3, a ClientOperation gives 4, and a View gives 1.
 */
package viewcapture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import com.google.android.gms.internal.measurement.b2_2
import com.google.firebase.messaging.v_2
import core.ClientOperation
import core.OperationUtils
import core.PendingRequest
import core.RequestHolder
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class MultiTask(
    var target: Any?,
    val taskType: Int
) : Callable<Any?> {

    constructor() : this(null, 3)

    constructor(operation: ClientOperation, request: PendingRequest, name: String) : this(operation, 4)

    /**
     * The view is held weakly, so a queued task does not keep it from being collected.
     */
    constructor(rootView: View) : this(WeakReference(rootView), 1)

    @Throws(IOException::class)
    override fun call(): Any? {
        when (taskType) {
            0 -> {
                synchronized(target as TaskHolder) {
                    if ((target as TaskHolder).pending != null) {
                        (target as TaskHolder).flushPending()
                        if ((target as TaskHolder).shouldRetry()) {
                            (target as TaskHolder).resetState()
                            (target as TaskHolder).retryCount = 0
                        }
                    }
                }
                return null
            }
            1 -> {
                val view = (target as WeakReference<View?>).get()
                // A collected or unmeasured view yields an empty string instead of a bitmap,
                // because createBitmap rejects zero dimensions.
                if (view == null || view.width == 0 || view.height == 0) {
                    return ""
                }
                // RGB_565 and JPEG quality 10 keep the output small: a 1080x1920 view needs
                // 1080*1920*2 = 4,147,200 bytes as a bitmap before compression.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                view.draw(Canvas(bitmap))
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                // NO_WRAP keeps the Base64 text on a single line.
                return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
            }
            2 -> {
                (target as v_2).run()
                return null
            }
            3 -> {
                return b2_2((target as RequestHolder).request)
            }
            else -> {
                val operation = target as ClientOperation
                operation.manager.ensureAttached()
                val state = operation.manager.transitionState
                OperationUtils.checkNotNullField(state)
                state.flush()
                // This branch always ends in an exception after the flush, so it never returns a
                // value.
                throw IllegalStateException("Unexpected call on client side")
            }
        }
    }
}
