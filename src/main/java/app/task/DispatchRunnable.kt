/*
 * Each kind casts target and payload to its own types: analytics publishing, web view bridge
 * registration, DRM acquisition, activity results, intent-sender failure, notifier delegation and
 * observer notification. A kind paired with mismatched objects throws ClassCastException.
 */
package app.task

import android.content.Intent
import android.content.IntentSender
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import app.notify.ListenerNotifier
import app.observer.AsyncCallback
import app.observer.ObserverRecord
import app.parcel2.ActivityResultRegistry
import app.player.bridge.ExoPlayerBridge
import app.player.web.GuardedWebView
import app.result.ActivityResultPayload
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

// Runs one of several deferred actions; [kind] selects which one and how target, index and payload are read.
class DispatchRunnable(target: Any?, index: Int, payload: Any?, kind: Int) : Runnable {
    @JvmField
    val target: Any?
    @JvmField
    val index: Int
    @JvmField
    val payload: Any?
    @JvmField
    val kind: Int

    init {
        this.target = target
        this.payload = payload
        this.index = index
        this.kind = kind
    }

    /**
     * Builds the same object with payload placed before index in the parameter list.
     */
    constructor(target: Any?, payload: Any?, index: Int, kind: Int) : this(target, index, payload, kind)

    override fun run() {
        when (this.kind) {
            0 -> {
                val json = this.payload as String
                val handler = this.target as EventHandler
                // The index picks the same position in handler.enums and handler.names. If the
                // JSON fails to parse, the stack trace is printed and the event is dropped.
                val analyticsEvent = handler.enums[this.index]
                val key = handler.names[this.index]
                EventHandler.knownNames.contains(key)
                try {
                    val analyticsPayload = handler.converter.convert(analyticsEvent, JSONObject(json))
                    handler.publish(analyticsEvent, analyticsPayload)
                    return
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
            }
            // The bridge is registered under a name ending in the index, so index 2 gives
            // exoPlayerProvider2.
            1 -> (this.payload as GuardedWebView).addJavascriptInterface(this.target as ExoPlayerBridge, java.lang.StringBuilder("exoPlayerProvider").append(this.index).toString())
            // Here the index is passed as the session state, alongside the dispatcher's window
            // index and media period id.
            2 -> (this.target as DrmSessionEventListener.EventDispatcher).let { (this.payload as DrmSessionEventListener).onDrmSessionAcquired(it.windowIndex, it.mediaPeriodId, this.index) }
            3 -> {
                val registry = this.target as ActivityResultRegistry
                val activityResultPayload = this.payload as ActivityResultPayload
                // Unknown request codes are ignored. Without a callback, the result is parked in
                // pendingResults. With a callback, the result is delivered only if removing the
                // key from toBeNotified succeeds.
                val key = registry.requestCodeToKey[this.index]
                if (key != null) {
                    val record = registry.keyToRecord[key]
                    val callback = record?.callback
                    val activityResult = activityResultPayload.result
                    if (callback == null) {
                        registry.pendingLaunches.remove(key)
                        registry.pendingResults[key] = activityResult
                    } else if (registry.toBeNotified.remove(key)) {
                        callback.onActivityResult(activityResult)
                    }
                }
            }
            4 -> {
                // The failure is dispatched with result code 0 (RESULT_CANCELED), and the intent
                // carries the SendIntentException.
                val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.payload as IntentSender.SendIntentException)
                (this.target as ActivityResultRegistry).dispatchResult(this.index, 0, intent)
            }
            5 -> {
                (this.target as ListenerNotifier).delegate.offerInto(this.index, this.payload as Serializable)
            }
            else -> {
                // The copy-on-write set iterates a snapshot, so callbacks that add or remove
                // records do not disturb the loop. Released records are skipped, and an index of
                // -1 adds no flag.
                val it = (this.target as CopyOnWriteArraySet<ObserverRecord>).iterator()
                while (it.hasNext()) {
                    val data = it.next()
                    if (!data.released) {
                        if (this.index != -1) {
                            data.flags.add(this.index)
                        }
                        data.notified = true
                        (this.payload as AsyncCallback).invoke(data.listener)
                    }
                }
            }
        }
    }
}
