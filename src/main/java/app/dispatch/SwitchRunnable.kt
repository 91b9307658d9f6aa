/*
 * Runs one small action per instance, chosen by an integer kind, so a single Runnable type can be
 * posted to any handler, executor or thread. The constructor stores the kind with an untyped
 * target and argument. run() switches on kind and casts both values to the types that branch
 * expects, so a mismatched pair fails with a ClassCastException only when run, not when built. No
 * state is kept between runs. Kinds 0 to 28 each have their own branch, and every other value
 * falls through to the final branch.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.os.Handler
import java.lang.Object as DispatchQueue
import androidx.lifecycle.c_2
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import config.SetupConfig
import androidx.activity.OnBackPressedDispatcher
import app.player.bridge.ExoPlayerBridge
import app.cues.CuePoint
import androidx.core.content.res.ResourcesCompat.FontCallback
import app.hls.Id3Tag
import app.hls.MetadataTag
import app.hls.ProgramDateTimeTag
import ads.MessageHolder
import app.media.LibraryInternals
import com.google.android.gms.tasks.Tasks
import app.jsinterface.NamedJsInterface
import androidx.media3.common.util.ConditionVariable
import app.metadata.MetadataScheduler
import androidx.activity.ComponentActivity
import app.perf.PerfPreferenceCache
import app.playback.PlayerStateHub
import app.playback.PlayerViewModel
import app.player.JsBridge
import app.player.JsExecutor
import app.player.web.GuardedWebView
import app.player.web.PlayerWebViewClient
import app.priority.DeliveryPriority
import app.group.PlayerGroup
import app.reports.ReportUploader
import app.tasks.ResultSource
import app.timeline.TimelinePoint
import app.transport.DeliveryContext
import app.transport.DeliveryRuntime
import useragent.UserAgentProvider
import app.webinterface.InitializationHandler
import app.webinterface.WebResultHandler
import app.webinterface.WebResultListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalListeners
import com.google.common.cache.RemovalNotification
import com.google.firebase.messaging.FirebaseMessaging
import com.tiktok.TikTokBusinessSdk
import com.tiktok.appevents.TTAppEventLogger
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SwitchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val mediaTask = target as MediaTask
                val configuration = argument as SetupConfig

                mediaTask.applyConfig(configuration)
            }
            1 -> {
                val reportUploader = target as ReportUploader
                val initializationLatch = argument as CountDownLatch
                try {
                    // Requests an upload for this uploader's transport at the highest priority;
                    // any exception is swallowed so the latch below is still reached.
                    val context = (reportUploader.transport.context as DeliveryContext)
                        .withPriority(DeliveryPriority.HIGHEST)
                    DeliveryRuntime.getInstance().uploader.upload(context, 1)
                }
                catch (ignored: Exception) {}
                // Sits outside the try, so the latch is counted down after success and failure
                // alike and a thread waiting on it is always released.
                initializationLatch.countDown()
            }
            2 -> {
                val target = target as PlayerViewModel
                val stateHub = argument as PlayerStateHub

                // observeForever is not tied to a lifecycle. The view model's one observer stays
                // registered until its teardown removes it; a second run adds nothing.
                stateHub.visibleLive.observeForever(target.toggleObserver)
            }
            3 -> {
                val callback = target as FontCallback
                val typeface = argument as Typeface

                callback.onFontRetrieved(typeface)
            }
            4 -> {
                val holder = target as MessageHolder
                val metadata = argument as ArrayList<MetadataTag>
                val scheduler = holder.scheduler as MetadataScheduler
                // Without a player holder no messages are created and the whole tag list is
                // dropped.
                if (scheduler.playerHolder != null) {

                    for (metadataItem in metadata) {

                        // Only one of these can be true for a tag; a type other than 2 or 3 takes
                        // the else branch and uses nothing but its seconds.
                        val isProgramDateTime = metadataItem.type() == 3
                        val isID3Metadata = metadataItem.type() == 2

                        var delayMillis = 0L

                        when {
                            // --- ID3 TAG ---
                            isID3Metadata -> {
                                val idTag = metadataItem as Id3Tag

                                val timestamp = idTag.timestamp
                                // Timestamp based
                                if (timestamp != null) {
                                    // Wall-clock offset from the scheduler start; a tag stamped
                                    // 5000 ms after startTimeMillis gives a position of 5000 ms.
                                    delayMillis = timestamp.time - scheduler.startTimeMillis
                                }
                                // Otherwise from the tag's seconds
                                else {
                                    // toLong runs before scaling, so a fractional seconds value
                                    // loses its fraction: 2.7 gives 2000 ms.
                                    delayMillis = idTag.seconds.toLong() * 1000L
                                }
                                val attributes = idTag.attributes
                                val totalSeconds = idTag.seconds.toDouble()
                                val duration = idTag.duration

                                // Timeline Update
                                val completeFormattedTime = TimelinePoint(totalSeconds)
                                val timeline = scheduler.timeline

                                // Points under one second are added to the timeline at once, and
                                // later ones wait in pendingMarkers: 0.4 s is added directly,
                                // while 12.0 s is queued.
                                if (totalSeconds < 1.0) timeline.addMarker(completeFormattedTime)
                                else timeline.pendingMarkers.add(completeFormattedTime)
                            }

                            // --- PROGRAM DATE TIME TAG ---
                            isProgramDateTime -> {
                                val programDate = metadataItem as ProgramDateTimeTag

                                // Position relative to the scheduler's start time
                                delayMillis = programDate.date.time - scheduler.startTimeMillis
                                val displayTimeSeconds = programDate.seconds.toDouble()

                                // Timeline Update
                                val completeFormattedTimeProgramDate = TimelinePoint(displayTimeSeconds)
                                // The position comes from the date, while the timeline point comes
                                // from seconds, so the two values can differ for the same tag.
                                val timeline = scheduler.timeline

                                // Same one-second split as for ID3 tags.
                                if (displayTimeSeconds < 1.0) timeline.addMarker(completeFormattedTimeProgramDate)
                                else timeline.pendingMarkers.add(completeFormattedTimeProgramDate)
                            }

                            // --- OTHER TAGS ---
                            else -> {
                                // Position from the tag's seconds
                                delayMillis = 1000L * metadataItem.seconds.toLong()
                            }
                        }

                        // --- HANDLER SEND LOGIC ---
                        val customMessage = scheduler.playerHolder!!.player.createMessage(scheduler)
                            .setPosition(delayMillis)
                            .setDeleteAfterDelivery(false)
                            .setLooper(Handler().looper)
                            .setPayload(metadataItem)
                            .send()

                        // Each message targets the scheduler and fires at delayMillis on the
                        // looper of the thread running this branch. Handler() throws on a thread
                        // without a looper. Because deleteAfterDelivery is false, the message
                        // stays registered and fires again whenever playback passes that position
                        // again. All messages sent here are also collected in the scheduler's
                        // list.
                        scheduler.messages.add(customMessage)
                    }
                }
            }

            5 -> {
                val executor = target as JsBridge
                val executable = argument as GuardedWebView

                // Exposes the bridge to page scripts under this fixed name; as with any WebView
                // interface, a page sees it only after its next load.
                executable.addJavascriptInterface(executor, "SDKPlaylistItemCallbackController")
            }
            6 -> {
                val executor = target as JsExecutor
                val executable = argument as String

                // evaluateJavascript must be called on the WebView's UI thread; the null callback
                // discards whatever the script returns.
                executor.webView.evaluateJavascript(executable, null)
            }
            7 -> {
                val bus = target as InitializationHandler
                val webInterface = argument as GuardedWebView

                // Same registration pattern as kind 5, under a different fixed name.
                webInterface.addJavascriptInterface(bus, "InitializationHandler")
            }
            8 -> {
                val bus = target as WebResultHandler
                val webInterface = argument as GuardedWebView

                webInterface.addJavascriptInterface(bus, "WebResultHandler")
            }
            9 -> {
                val bus = target as WebResultHandler
                val result = argument as String?
                for (handler in (bus.listeners as HashSet<WebResultListener>)) {
                    // The result string is parsed again for every listener, so each listener
                    // receives its own list.
                    var subtitles: ArrayList<CuePoint?>? = null

                    if (result != null) {
                        var jArray: JSONArray? = null
                        try {
                            // A string that is not a JSON array is logged and leaves jArray null,
                            // so subtitles stays null for this listener.
                            jArray = JSONArray(result)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        if (jArray != null) {
                            subtitles = ArrayList()
                            for (i in 0..<jArray.length()) {
                                try {
                                    // getJSONObject throws for an element that is not an object;
                                    // that element is logged and skipped, so no entry is added for
                                    // it.
                                    val jsonObject: JSONObject? = jArray.getJSONObject(i)

                                    var cue: CuePoint? = null
                                    if (jsonObject != null) {
                                        // begin becomes an empty string when missing, end stays
                                        // null unless the key is present, and text and cueType
                                        // fall back to null.
                                        val begin = jsonObject.optString("begin")
                                        var end: String? = null
                                        if (jsonObject.has("end")) {
                                            end = jsonObject.optString("end")
                                        }
                                        val text = jsonObject.optString("text", null)
                                        val cueType = jsonObject.optString("cueType", null)

                                        cue = CuePoint(begin, end, text, cueType)
                                    }

                                    subtitles.add(cue)
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }

                    // Every listener is cast to PlayerViewModel, so any other listener type throws
                    // here.
                    val viewModel = handler as PlayerViewModel
                    // A missing duration becomes 0.0, which turns every percentage position into
                    // 0.0.
                    val duration  = viewModel.durationSeconds.value as Double? ?: 0.0
                    val container = viewModel.playlistItems

                    // Conversions are written into this copy, not into subtitles. A null result or
                    // one that is not a JSON array gives no cues.
                    val subtitle = ArrayList(subtitles ?: ArrayList())

                    for (i in 0 until subtitle.size) {
                        val sub = subtitle[i]!!

                        // Percentage positions are converted to seconds of the duration
                        if (sub.begin.contains("%")) {
                            // With begin "25%" and a 120.0 s duration, this gives 25.0 * 120.0 /
                            // 100 = 30.0, stored as "30.0". A non-numeric remainder throws
                            // NumberFormatException.
                            val value = sub.begin.replace("%", "").toDouble()
                            val calculateBegin = value * duration / 100

                            // end is converted only inside this branch, so a percentage end paired
                            // with a plain begin stays unconverted.
                            var calculateEnd = sub.end
                            if (calculateEnd != null) {
                                if (calculateEnd.contains("%")) {
                                    val convertedEnd = calculateEnd.replace("%", "").toDouble()
                                    calculateEnd = (convertedEnd * duration / 100).toString()
                                }
                            }

                            subtitle[i] = CuePoint(calculateBegin.toString(), calculateEnd, sub.text, sub.cueType)
                        }
                    }

                    // The converted list replaces the whole value of playlistItems.
                    container.value = subtitle
                }
            }
            10 -> {
                val bus = target as NamedJsInterface
                val activeDebugTag = bus.interfaceName
                val executable = argument as GuardedWebView

                // Registers the interface under its own interfaceName rather than a fixed one.
                executable.addJavascriptInterface(bus, activeDebugTag)
            }
            11 -> {
                val jobService = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters

                // The false flag tells the job scheduler that this job need not be rescheduled.
                jobService.jobFinished(jobParameters, false)
            }
            12 -> {
                val bridge = target as ExoPlayerBridge
                val pid = argument as String

                bridge.session.playerId = pid
            }
            13 -> {
                val webView = target as GuardedWebView
                val desiredClient = argument as PlayerWebViewClient

                webView.webViewClient = desiredClient
            }
            14 -> {
                val webView = target as GuardedWebView
                val context = argument as Context
                // The user agent is computed from the context at run time and replaces the
                // WebView's entire user-agent string.
                val userAgent = UserAgentProvider.getUserAgent(context)

                webView.settings.userAgentString = userAgent
            }
            15 -> {
                val providerGroup = target as PlayerGroup
                val webView = argument as GuardedWebView

                webView.addJavascriptInterface(providerGroup, "activeProviderTracker")
            }

            16 -> {
                val sharedPrefs = target as PerfPreferenceCache
                val context = argument as Context?

                if (sharedPrefs.sharedPreferences == null && context != null) {
                    // The preferences are opened only once; later runs, or a run with a null
                    // context, leave the field unchanged.
                    sharedPrefs.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            17 -> {
                val activeQueue = target as DispatchQueue
                val action = argument as Runnable

                // enqueue is invoked by name through LibraryInternals.call, so the method name is
                // only resolved when this runs.
                LibraryInternals.call(activeQueue, "enqueue", action)
            }
            18 -> {
                val dispatcher = target as AudioRendererEventListener.EventDispatcher
                val decoderName = argument as String

                dispatcher.decoderReleased(decoderName)
            }
            19 -> {
                val audioTrack = target as AudioTrack
                val released = argument as ConditionVariable

                // The finally block opens the condition even if flush or release throws, so a
                // thread blocked on it is woken either way.
                try { audioTrack.flush(); audioTrack.release() } finally { released.open() }
            }
            20 -> {
                val target = target as VideoRendererEventListener.EventDispatcher
                val videoSize = argument as VideoSize

                // Forwards the new video size through the renderer's event dispatcher on the
                // thread running this branch.
                target.videoSizeChanged(videoSize)
            }
            21 -> {
                val target = target as VideoRendererEventListener.EventDispatcher
                val exception = argument as Exception

                // Reports the codec exception to the video listeners through the same dispatcher.
                target.videoCodecError(exception)
            }
            22 -> {
                val dispatcher = target as VideoRendererEventListener.EventDispatcher
                val decoderName = argument as String

                dispatcher.decoderReleased(decoderName)
            }
            23 -> {
                val surfaceView = target as SphericalGLSurfaceView
                val surfaceTexture = argument as SurfaceTexture

                // The texture is handed over by method name through LibraryInternals.call.
                LibraryInternals.call(surfaceView, "onSurfaceTextureAvailable", surfaceTexture)
            }
            24 -> {
                val activity = target as ComponentActivity
                val backPressedDispatcher = argument as OnBackPressedDispatcher

                val lifeCycle = activity.lifecycle

                val observer = c_2(1, backPressedDispatcher, activity)
                // The observer is added to the activity's own lifecycle, so it receives that
                // activity's state changes.
                lifeCycle.addObserver(observer)
            }
            25 -> {
                val removalListener = target as RemovalListener<Any?, Any?>
                val notification = argument as RemovalNotification<Any?, Any?>

                // Delivers one removal notification to the listener on whichever thread runs this
                // branch.
                removalListener.onRemoval(notification)
            }
            26 -> {
                val bus = target as com.google.firebase.messaging.i
                val updatedIntent = argument as Intent

                bus.a(updatedIntent)
            }
            27 -> {
                val fcm = target as FirebaseMessaging
                val pendingGrant = argument as ResultSource

                try {
                    // Tasks.await blocks this thread until the token task completes, and it throws
                    // IllegalStateException if called on the main thread.
                    val token = Tasks.await(fcm.token)

                    pendingGrant.setResult(token)
                }
                catch (e: Exception) {
                    // Any failure, including interruption of the wait, is stored on the result
                    // source's task instead of being thrown.
                    pendingGrant.task.setException(e)
                }
            }
            28 -> {
                val grantor = argument as ResultSource
                val context = target as com.google.firebase.messaging.m_2

                try {
                    val token = context.a()

                    grantor.setResult(token)
                }
                catch (e: Exception) {
                    // As in kind 27, an exception goes to the result source's task rather than out
                    // of run().
                    grantor.task.setException(e)
                }
            }
            else -> {
                // Every unmatched kind ends here with these casts, so an unknown kind built with
                // other types throws ClassCastException.
                TTAppEventLogger.j(target as TikTokBusinessSdk.TTInitCallback, argument as AtomicBoolean)
            }
        }
    }
}
