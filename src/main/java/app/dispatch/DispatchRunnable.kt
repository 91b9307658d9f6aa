/*
 * Runs one of many unrelated small jobs, chosen by an integer task id, on the target object given
 * to the constructor; each branch casts the target to the type it needs. A caller builds the
 * runnable with a target and an id, then posts or runs it, and run() dispatches through a single
 * when. The target's runtime type must match the id, or the cast throws ClassCastException. Most
 * branches call one method on the target. The longer ones recreate an activity by reflection,
 * build and load a player page with injected scripts, license and analytics, wire observers to
 * menu state, and load emoji font metadata under the loader's lock.
 */
package app.dispatch

import activity.DeferredTask
import activity.PendingRunnableHolder
import jsbridge.AnalyticsSession
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Trace
import android.support.v4.media.session.q_2
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import app.media.LibraryInternals
import app.player.bridge.PlayerEventBridge
import buffers.BufferUtils
import com.appsflyer.AFLogger
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import com.google.firebase.messaging.E_2
import androidx.emoji2.text.MetadataRepo
import com.jwplayer.ui.views.CenterControlsView
import com.webengage.sdk.android.callbacks.LifeCycleCallbacks
import com.webengage.sdk.android.x_2
import compat.RecreateLifecycleCallbacks
import compat.RecreateSupport
import content.ColorResolver
import crypto.Xxtea
import dropdown.DropdownDelegate
import dropdown.IconDelegate
import emoji.FontMetadataLoader
import eventdata.BufferEvent
import eventtypes.AdvertisingEventType
import eventtypes.PlayerEventType
import app.player.media.ExoPlayerController
import group.PlayerGroup
import java.io.IOException
import java.io.InputStream
import listeners.PlayerGroupHolder
import app.main.MainViewModel
import com.google.firebase.messaging.SharedPreferencesQueue
import modules.ModuleChecker
import modules.ModuleType
import app.player.PlayerPresenter
import app.player.TimeTicker
import queue.TaskQueue
import session.PlaybackSession
import sheet.SheetTask
import state.PlayerState
import streams.StreamUtils
import tasks.PostedAction
import typeface.TypefaceFactory
import settings.PlayerSettings as PlayerType
import dispatch.UiGroupState
import app.ui.hideLoader
import render.ControlsUpdater as Helpers
import app.playback.AdControlsPlugin
import app.playback.AdPlaybackState
import dispatch.EventDispatcher
import app.playback.ForwardingObserver
import app.playback.PlaybackViewModel
import app.playback.PlayerStateHub
import app.player.web.GuardedWebView
import z2c.begin.authentication.register.RegisterFragment

/**
 * Runs one dispatched task. The [taskId] selects the work and [target] is the object it acts on.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val taskId: Int,
) : Runnable {

    /**
     * Fixes the id to 1, so run() takes the branch that updates every UI group from the session.
     */
    constructor(session: q_2, helpers: Helpers) : this(session, 1)

    /**
     * The suppression covers the List<String> cast in branch 11 and the Function1 cast in branch
     * 21.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // No branch checks the target type first, so a wrong pairing of target and id throws from
        // run(). Any id outside 0 to 28, negative ones included, falls to the else branch and is
        // treated as a font loader.
        when (taskId) {
            0 -> { // notify the listeners while active
                val access = target as OperationAccess
                // The three flags are read when the task runs, not when it is posted, so a task
                // queued before a pause or destroy does nothing.
                if (access.isActive && !access.isPaused && !access.isDestroyed) {
                    for (listener in access.listeners) {
                        // When skipDispatchers is set, only EventDispatcher listeners are skipped
                        // and every other listener is still notified.
                        if (access.skipDispatchers && listener is EventDispatcher) continue
                        listener.onUpdate()
                    }
                }
            }
            1 -> { // apply every UI group to the stored queue
                val session = target as q_2
                // Walks all values of the aliased PlayerType enum in declaration order, so every
                // group gets one update call against the same state object.
                for (group in PlayerType.values()) {
                    Helpers.update(session.d as UiGroupState, group)
                }
            }
            2 -> (target as MediaTask).refresh()
            3 -> (target as MainViewModel).reload()
            4 -> { // create the observers and attach them to the menu state
                val hub = target as PlayerStateHub
                // Each ForwardingObserver gets the hub and a distinct index from 0 to 7, one for
                // each submenu property it is attached to below. The first one is kept in a local
                // so it can be passed directly.
                val trackVisibleObserver = ForwardingObserver(hub, 0)
                hub.trackVisibleObserver = trackVisibleObserver
                hub.adMenuVisibleObserver = ForwardingObserver(hub, 1)
                hub.rateMenuVisibleObserver = ForwardingObserver(hub, 2)
                hub.captionsVisibleObserver = ForwardingObserver(hub, 3)
                hub.trackSelectedObserver = ForwardingObserver(hub, 4)
                hub.adMenuSelectedObserver = ForwardingObserver(hub, 5)
                hub.rateSelectedObserver = ForwardingObserver(hub, 6)
                hub.captionsSelectedObserver = ForwardingObserver(hub, 7)
                val trackSubmenu = hub.trackSubmenu
                // observeForever registers without a lifecycle owner, so these observers stay
                // attached until they are removed explicitly.
                trackSubmenu.visible.observeForever(trackVisibleObserver)
                val adStateHolder = hub.adStateHolder
                adStateHolder.submenuVisible.observeForever(hub.adMenuVisibleObserver)
                val rateSubmenu = hub.playbackRateSubmenu
                rateSubmenu.rateMenuVisible.observeForever(hub.rateMenuVisibleObserver)
                val captionsSubmenu = hub.captionsSubmenu
                captionsSubmenu.visible.observeForever(hub.captionsVisibleObserver)
                trackSubmenu.selected.observeForever(hub.trackSelectedObserver)
                adStateHolder.selected.observeForever(hub.adMenuSelectedObserver)
                rateSubmenu.selected.observeForever(hub.rateSelectedObserver)
                captionsSubmenu.selected.observeForever(hub.captionsSelectedObserver)
            }
            5 -> { // recreate the activity
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 the platform recreate is used directly, and the reflective path
                    // below is only tried on older versions.
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // API 26 and 27 relaunch through the activity thread
                        val needsRelaunch = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1
                        // This is null when no relaunch method was found by reflection.
                        val relaunchMethod = RecreateSupport.relaunchMethod
                        // The reflective path runs only when a stop method was found and, on API
                        // 26 or 27, when a relaunch method was found as well. Example: on API 26
                        // with relaunchMethod null, the first clause is false, so control skips to
                        // the plain recreate at the end.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (RecreateSupport.stopCompatMethod != null || RecreateSupport.stopMethod != null)
                        ) {
                            try {
                                val token = RecreateSupport.tokenField.get(activity)
                                // The main thread field is only read once a token exists, and both
                                // values are needed for the relaunch.
                                val activityThread = if (token != null) RecreateSupport.mainThreadField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    val callbacks = RecreateLifecycleCallbacks(activity)
                                    // The callbacks are registered before the relaunch and then
                                    // handed to posted action 8 with the token. Both posted
                                    // actions run later on the main handler, not inline.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = RecreateSupport.mainHandler
                                    handler.post(PostedAction(callbacks, 8, token, false))
                                    try {
                                        if (needsRelaunch) {
                                            // The activity thread is the receiver, and the token
                                            // is passed with fixed placeholder arguments.
                                            relaunchMethod.invoke(
                                                activityThread, token, null, null, 0, false, null, null, false, false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Because this post is in the finally block, action 9 is
                                        // queued even if invoke or recreate throws. That exception
                                        // is then caught below, and control reaches the plain
                                        // recreate.
                                        handler.post(PostedAction(application, 9, callbacks, false))
                                    }
                                    // Returning here skips the fallback recreate once the
                                    // reflective path has completed.
                                    return
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // Reached when the reflection prerequisites are missing, when the token or
                        // thread is null, or when any Throwable was thrown.
                        activity.recreate()
                    }
                }
            }
            6 -> { // hide the view after an error or a disconnect
                val centerControlsView = target as CenterControlsView
                val state = centerControlsView.m0
                // Only ERROR and DISCONNECTED hide the view; every other state leaves its
                // visibility unchanged.
                if (state == PlayerState.ERROR || state == PlayerState.DISCONNECTED) {
                    centerControlsView.K.visibility = View.GONE
                }
            }
            7 -> { // hide the loader
                val fragment = target as RegisterFragment
                fragment.hideLoader()
            }
            8 -> (target as CarouselLayoutManager).requestLayout()
            9 -> (target as TimeTicker).tick()
            10 -> { // send a buffer event to every presenter
                val holder = target as PlayerGroupHolder
                for (listener in holder.listeners) {
                    val presenter = listener as PlayerPresenter
                    val eventType = PlayerEventType.BUFFER
                    // A new BufferEvent is built for each presenter from that presenter's own
                    // player. A listener that is not a PlayerPresenter throws at the cast.
                    val event = BufferEvent(presenter.playerView.getPlayer())
                    presenter.playerEvents.dispatch(eventType, event)
                }
            }
            11 -> { // build the player page and load it into the web view
                val session = target as q_2
                val context = session.b as Context
                var manifestStream: InputStream? = null
                val readItems = try {
                    // If the manifest cannot be opened or read, the list is empty and no scripts
                    // are injected. closeQuietly runs either way and also receives null when open
                    // itself threw.
                    manifestStream = context.assets.open("jwplayer/manifest")
                    StreamUtils.readLines(manifestStream) as List<String>
                } catch (e: IOException) {
                    e.printStackTrace()
                    ArrayList<String>()
                } finally {
                    StreamUtils.closeQuietly(manifestStream)
                }

                val links = readItems
                    .filter { it.isNotEmpty() && !it.startsWith("#") }

                // Keeps only the text after the last slash, so "js/jwplayer.js" becomes
                // "jwplayer.js". A line with no slash gives index -1 + 1 = 0 and is kept whole.
                val scripts = links.map { it.substring(it.lastIndexOf("/") + 1) }

                val prefs = context.getSharedPreferences("jw-prefs", Context.MODE_PRIVATE)
                val encryptedKey = prefs.getString("jw-license", "")
                // A missing preference is normalised here before being Base64-decoded below.
                val key = if (TextUtils.isEmpty(encryptedKey)) "" else encryptedKey

                var htmlStream: InputStream? = null
                // On a read failure the page text is empty, so none of the later </head>
                // replacements has anything to match.
                val readHtml = try {
                    htmlStream = context.assets.open("jwplayer/jwplayer_container_debug.html")
                    StreamUtils.readText(htmlStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                } finally {
                    StreamUtils.closeQuietly(htmlStream)
                }

                // Only manifest scripts whose file names appear in this list are injected into the
                // page.
                val whitelist = ArrayList<String>().apply {
                    add("mobile_workarounds.js")
                    add("jwplayer.js")
                    add("jwplayer.core.js")
                    add("vast.js")
                    add("jwpsrv.js")
                    add("html5_provider_mobile.js")
                    add("native_provider_pool.js")
                    add("native-playlistItem-callback.js")
                    add("related-sdk.js")
                    add("skippable-ad-vmap-extension.js")
                    val ima = ModuleType.IMA
                    // The availability flag is cached on the enum. A module found once stays
                    // marked present, while a missing one is checked again by class name on every
                    // run.
                    if (!ima.available) {
                        ima.available = ModuleChecker.isPresent("com.jwplayer.modules.ImaModuleIndicator")
                    }
                    if (ima.available) {
                        add("dai-plugin-sdk.js")
                        add("ima-plugin-sdk.js")
                    }
                    val chromecast = ModuleType.CHROMECAST
                    if (!chromecast.available) {
                        chromecast.available = ModuleChecker.isPresent("com.jwplayer.modules.ChromecastModuleIndicator")
                    }
                    if (chromecast.available) {
                        add("casting-provider-sdk.js")
                        add("casting-plugin-sdk.js")
                    }
                }

                var finalizedHtml = readHtml
                for (script in scripts) {
                    // Each replacement ends with a new </head>, so scripts are inserted in
                    // manifest order. Example: injecting A and then B yields A's tag, then B's
                    // tag, then </head>.
                    if (whitelist.contains(script)) {
                        finalizedHtml = finalizedHtml.replace("</head>", "<script type=\"text/javascript\" src=\"" + script + "\"></script></head>")
                    }
                }

                // decode the stored license, then encrypt it again with the fixed key
                var license: String? = ""
                try {
                    // Base64 is decoded and then XXTEA-decrypted, and trailing NUL characters are
                    // stripped. Malformed Base64 throws IllegalArgumentException and leaves the
                    // license empty. A null decrypt result becomes null, which the next step turns
                    // into empty bytes.
                    val decrypted = Xxtea.decrypt(Base64.decode(key, Base64.NO_WRAP))
                    license = if (decrypted != null) {
                        String(decrypted, charset("UTF-8")).replace(Regex("\u0000+\$"), "")
                    } else {
                        null
                    }
                } catch (ignored: IllegalArgumentException) {
                }
                var licenseBytes: ByteArray? = (license ?: "").toByteArray(charset("UTF-8"))
                val keyBytes = "48viMBoCGDnap1Qe".toByteArray(charset("UTF-8"))
                // Empty license bytes skip encryption entirely and stay empty.
                if (licenseBytes!!.isNotEmpty()) {
                    var values = Xxtea.toInts(licenseBytes)
                    // keyValues is indexed by (p and 3) xor e, which is always between 0 and 3.
                    val keyValues = Xxtea.toInts(Xxtea.fixKey(keyBytes))
                    if (values.isNotEmpty()) {
                        // A single word is padded with a zero word, so there are at least two
                        // words for each word to read a neighbour.
                        if (values.size <= 1) {
                            values = intArrayOf(values[0], 0)
                        }
                        // XXTEA-style block encryption
                        val n = values.size
                        var z = values[n - 1]
                        // The round count shrinks as the input grows: n = 2 gives 26 + 6 = 32
                        // rounds, and n = 8 gives 6 + 6 = 12.
                        var rounds = 52 / n + 6
                        var sum = 0
                        while (rounds-- > 0) {
                            // The sum moves by the same constant every round, and Int arithmetic
                            // wraps silently on overflow.
                            sum -= 1640531527
                            // e is taken from bits 2 and 3 of the sum, so it lies between 0 and 3
                            // and changes which key word each position uses from round to round.
                            val e = (sum ushr 2) and 3
                            for (p in 0 until n) {
                                // y is the next word, wrapping to values[0] at the last position.
                                // z carries the word just updated and starts as the last word.
                                val y = values[(p + 1) % n]
                                z = values[p] + ((((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4))) xor
                                    ((sum xor y) + (keyValues[(p and 3) xor e] xor z)))
                                values[p] = z
                            }
                        }
                    }
                    // The encrypted words are turned back into bytes and replace the license
                    // bytes.
                    licenseBytes = Xxtea.toBytes(values)
                }

                // The bytes are never null at this point, so the Base64 text, possibly empty, is
                // assigned to the key global in a script placed before </head>.
                finalizedHtml = finalizedHtml.replace("</head>", "<script>jwplayer.key='" +
                    (licenseBytes?.let { Base64.encodeToString(it, Base64.NO_WRAP) }) +
                    "';</script></head>")

                // The analytics session is serialized into a global placed before </head>. The
                // page is then loaded with a base URL under the assets path, which gives the bare
                // script names injected above a location to resolve against, and about:blank as
                // the history URL.
                finalizedHtml = finalizedHtml.replace("</head>", "<script>analyticsValues=" +
                    Helpers.toAnalyticsJson(session.d as AnalyticsSession).toString() + ";</script></head>")

                (session.c as GuardedWebView).loadDataWithBaseURL(
                    "https://intercept.jw/assets/jwplayer/jwplayer_container_debug.html",
                    finalizedHtml,
                    "text/html",
                    "UTF-8",
                    "about:blank"
                )
            }
            12 -> { // bind the picture-in-picture handler and report it as unsupported
                val playerEventBridge = target as PlayerEventBridge
                val mainControlsPlugin = playerEventBridge.pipHandler
                val playerType = PlayerType.CENTER_CONTROLS
                val registry = mainControlsPlugin.registry
                // Each lookup yields null when the key is absent, and the nullable casts then
                // leave that field null. A component of another type throws at the cast.
                val mapContainsKey = registry.components.containsKey(playerType)
                val components = registry.components
                mainControlsPlugin.centerControls =
                    (if (mapContainsKey) components[playerType] else null) as PlaybackViewModel?
                val adsControlType = PlayerType.ADS_CONTROL
                mainControlsPlugin.adsControls =
                    (if (components.containsKey(adsControlType)) components[adsControlType] else null) as AdControlsPlugin?
                val containerType = PlayerType.PLAYER_CONTROLS_CONTAINER
                val playbackController =
                    (if (components.containsKey(containerType)) components[containerType] else null) as AdPlaybackState?
                val adBreakEnd = AdvertisingEventType.AD_BREAK_END
                val adBreakStart = AdvertisingEventType.AD_BREAK_START
                val pause = PlayerEventType.PAUSE
                val play = PlayerEventType.PLAY
                val playerEvents = mainControlsPlugin.playerEvents
                // The plugin subscribes to play, pause, ad break start and ad break end, then
                // refreshes its state. The unsupported error is reported every time this branch
                // runs.
                playerEvents.addListener(play, mainControlsPlugin)
                playerEvents.addListener(pause, mainControlsPlugin)
                val adEvents = mainControlsPlugin.adEvents
                adEvents.addListener(adBreakStart, mainControlsPlugin)
                adEvents.addListener(adBreakEnd, mainControlsPlugin)
                mainControlsPlugin.refreshState()
                mainControlsPlugin.errorReporter.reportError(309101, "Error Code: 309101 Picture in picture is not supported")
            }
            13 -> { // queue the player access task
                val session = target as PlaybackSession
                // The new runnable carries id 15 and is queued on the session, not run here.
                val accessPlayerRunnable = AccessPlayerRunnable(session, 15)
                (session.taskQueue as TaskQueue).enqueue(accessPlayerRunnable)
            }
            14 -> { // show the soft keyboard for the view
                val view = target as View
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                ColorResolver.getService(view.context, InputMethodManager::class.java).showSoftInput(view, 1)
            }
            15 -> { // move every binding to the current config
                val group = target as PlayerGroup
                // Every binding ends up holding the group's current config, read again on each
                // iteration.
                for (binding in group.bindings) {
                    val current = group.config
                    val previous = binding.config
                    if (previous != null) {
                        previous.getController() as ExoPlayerController
                    }
                    binding.config = current
                    current.getController() as ExoPlayerController
                }
            }
            16 -> (target as DefaultAnalyticsCollector).release()
            // The method is reached by name through LibraryInternals rather than called directly.
            17 -> LibraryInternals.call(target as SsMediaSource, "startLoadingManifest")
            18 -> { // run the pending runnable once
                val holder = target as PendingRunnableHolder
                val pending = holder.pendingRunnable
                // The pending runnable is cleared after it runs. If run throws, it stays set; if
                // it stores a new pending runnable, that one is cleared as well.
                if (pending != null) {
                    pending.run()
                    holder.pendingRunnable = null
                }
            }
            19 -> DeferredTask.execute(target as DeferredTask)
            20 -> { // continue settling the side sheet
                val sheetTask = target as SheetTask
                // The posted flag is cleared before any work, marking this task as no longer
                // pending.
                sheetTask.isPosted = false
                val sheetBehavior = sheetTask.behavior as SideSheetBehavior<*>
                val dragHelper = sheetTask.dragHelper
                // While the drag helper is still settling, settleTo is called again with the same
                // target state. Once settling has stopped and the behavior is still in state 2,
                // the state is set directly.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    sheetTask.settleTo(sheetTask.targetState)
                } else if (sheetBehavior.state == 2) {
                    sheetBehavior.setState(sheetTask.targetState)
                }
            }
            21 -> {
                val module = target as kotlin.jvm.functions.Function1<*, *>
                AFLogger.c(module)
            }
            22 -> (target as e_2).n()
            23 -> persistQueue()
            24 -> { // give up on a service that takes too long
                val bindRequest = target as E_2
                // The intent's action is logged, then the task is completed with a null result.
                // trySetResult has no effect if the task has already completed.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + bindRequest.a.action + " finishing.")
                bindRequest.b.trySetResult(null)
            }
            25 -> x_2.d(target as LifeCycleCallbacks)
            26 -> (target as IconDelegate).setIconVisible(true)
            27 -> { // follow the popup state of the dropdown
                val dropdown = target as DropdownDelegate
                val isPopupShowing = dropdown.autoCompleteView.isPopupShowing
                // The current popup state is passed to updatePopupState before it is stored in
                // popupShowing.
                dropdown.updatePopupState(isPopupShowing)
                dropdown.popupShowing = isPopupShowing
            }
            // If there is no edit text, the safe call does nothing.
            28 -> (target as TextInputLayout).editText?.requestLayout()
            else -> { // load the emoji font metadata
                val loader = target as FontMetadataLoader
                synchronized(loader.lock) {
                    // If the callback is already gone, nothing is loaded and run() returns.
                    if (loader.callback == null) return
                }
                try {
                    val font = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        synchronized(loader.lock) {}
                    }
                    // Any non-zero result code throws, and the failure is reported through
                    // onFailed below.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Both Trace sections close in finally blocks, so begin and end stay paired
                    // even when creation throws.
                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                    val metadataRepo = try {
                        val typeface = TypefaceFactory.impl.createTypeface(loader.context, arrayOf(font), 0)
                        val buffer = BufferUtils.mmap(loader.context, font.uri)
                        // Both a typeface and a mapped buffer are required to build the metadata.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        try {
                            MetadataRepo.create(typeface, buffer)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    synchronized(loader.lock) {
                        // The callback is read again under the lock, so one cleared meanwhile is
                        // skipped.
                        loader.callback?.onLoaded(metadataRepo)
                    }
                    loader.cleanUp()
                } catch (t: Throwable) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(t)
                    }
                    loader.cleanUp()
                }
            }
        }
    }

    /**
     * Writes the whole queue as one string under the queue's lock, with a separator after each
     * item, and commits synchronously. Items "a" and "b" with separator "," store "a,b,", and an
     * empty queue stores an empty string.
     */
    private fun persistQueue() {
        val holder = target as SharedPreferencesQueue
        synchronized(holder.queue) {
            val editor = holder.prefs.edit()
            val key = holder.key
            val sb = StringBuilder()
            for (item in holder.queue) {
                sb.append(item).append(holder.separator)
            }
            editor.putString(key, sb.toString()).commit()
        }
    }
}
