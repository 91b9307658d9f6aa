/*
 * Builds the JW player's playback components. createPlaybackComponents calls
 * createPlaybackComponent three times and hands each result, with its index, to an
 * ExoPlayerBridge. Each call casts fields c, d and b of mediaComponents to their listener types
 * and builds a ticker, screen-state handler, state observer, lifecycle listener and
 * ExoPlayerController around them. It then assembles the PlaybackComponent. The shared components
 * list gathers each LifecycleListener and PlaybackComponent, while the returned list holds the
 * PlaybackComponents alone, in build order.
 */
package app.components

import app.player.PlaybackState
import app.player.TimeTicker
import dispatch.EventDispatcher
import dispatch.ListenerHandler
import app.listeners.ListenerSet
import app.task.ListenerHandlerBinder
import app.task.ListenerRegistryHandler
import app.task.ListenerBinder
import playback.PlaybackComponent
import playback.GeneralEventHolder
import app.player.bridge.ExoPlayerBridge
import app.player.web.GuardedWebView
import app.component.MediaComponent
import dispatch.EventDispatcherAdapter
import lifecycle.PlayerLifecycleObserver
import lifecycle.LifecycleListener
import lifecycle.PlayerStateObserver
import features.PlayerFeatures
import app.results.ResultHandler
import timer.ElapsedTimer
import ads.MetricsTracker
import app.settings.SettingsCacheWrapper
import app.player.media.ExoPlayerController
import surface.ScreenStateHandler
import android.content.Context
import android.os.Handler
import android.support.v4.media.session.q_2
import androidx.leanback.transition.d_2
import com.google.firebase.messaging.s_2
import com.jwplayer.api.b.a.t_2
import com.jwplayer.lifecycle.LifecycleEventDispatcher
import com.jwplayer.pub.view.JWPlayerView
import com.longtailvideo.jwplayer.f.c.a_2
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl

import java.util.ArrayList

/**
 * The JW player engine's playback-component wiring, split out of the merged app.player.util.PlayerUtils;
 * PlayerFactory calls it under this name.
 */
object PlaybackComponentsFactory {

    /**
     * eventEmitterRegistrations goes only to the bridges; every other argument is passed unchanged
     * to each of the three builds.
     */
    @JvmStatic
    fun createPlaybackComponents(headlessView: LifecycleEventDispatcher,
                                 eventEmitterRegistrations: GuardedWebView,
                                 mainThreadPlayerHandler: Handler,
                                 context: Context, playerView: JWPlayerView,
                                 exoPlayerSettingImpl: ExoPlayerSettingImpl,
                                 mediaComponents: q_2,
                                 timeTicker: PlaybackState,
                                 playerLifecycle: PlayerLifecycleObserver, eventDispatcherAdapter: EventDispatcherAdapter, logger: SettingsCacheWrapper, cachePlayer: Boolean, components: ArrayList<in MediaComponent>, autoPlayInViewport: SettingsCacheWrapper, eventEmitter: GeneralEventHolder, eventEmitterEnable: EventDispatcher, eventRegistrars: a_2, reqFeature: PlayerFeatures ): java.util.ArrayList<PlaybackComponent> {
        // Each of the three components gets its index 0 to 2 through ExoPlayerBridge. components
        // grows by two entries per component, six in all.
        val copyEventDispatchers: java.util.ArrayList<PlaybackComponent> =
            java.util.ArrayList<PlaybackComponent>(3)
        for (i in 0 until 3) {
            val componentRegistrations: PlaybackComponent =
                createPlaybackComponent(headlessView, mainThreadPlayerHandler, context, playerView, exoPlayerSettingImpl,
                    mediaComponents, timeTicker, playerLifecycle, eventDispatcherAdapter, logger, cachePlayer, components, autoPlayInViewport, eventEmitter, eventEmitterEnable, eventRegistrars, reqFeature)
            // The bridge is not stored in any list here; it receives the handler, the component,
            // its index i and the web view.
            ExoPlayerBridge(mainThreadPlayerHandler, componentRegistrations, i, eventEmitterRegistrations)
            copyEventDispatchers.add(componentRegistrations)
        }
        // Element i is the component bridged with index i.
        return copyEventDispatchers
    }

    /**
     * The ListenerSet in mediaComponents.c supplies most dispatchers and listeners; the one in
     * mediaComponents.d supplies only the second tick listener, observer listener and component
     * dispatcher.
     */
    @JvmStatic
    fun createPlaybackComponent(headlessView: LifecycleEventDispatcher,
                                mainThreadPlayerHandler: Handler,
                                context: Context, playerView: JWPlayerView,
                                exoPlayerSettingImpl: ExoPlayerSettingImpl,
                                mediaComponents: q_2,
                                timeTicker: PlaybackState,
                                playerLifecycle: PlayerLifecycleObserver, eventDispatcherAdapter: EventDispatcherAdapter, logger: SettingsCacheWrapper, cachePlayer: Boolean, components: ArrayList<in MediaComponent>, autoPlayInViewport: SettingsCacheWrapper, eventEmitter: GeneralEventHolder, eventEmitterEnable: EventDispatcher, eventRegistrars: a_2, reqFeature: PlayerFeatures
    ) : PlaybackComponent {
        // The t_2 value from d_2.p() goes unchanged to the PlaybackComponent.
        val json: t_2 = d_2.p()
        // This new PlayerFeatures becomes the component's first argument, while reqFeature goes
        // only to ExoPlayerController.
        val playbackView: PlayerFeatures =  PlayerFeatures(context, 15)
        // Slot 0 holds the c set's tick listener and slot 1 the d set's, in that order, for the
        // TimeTicker.
        var listeners: Array<ListenerHandler?>  = arrayOfNulls<ListenerHandler>(2)
        // These casts throw ClassCastException before anything is added to components.
        listeners[0] = (mediaComponents.c as ListenerSet).tickListener
        listeners[1] = (mediaComponents.d as ListenerSet).tickListener

        // This TimeTicker is separate from the timeTicker parameter, which is a PlaybackState; it
        // reaches PlaybackComponent as offscreenStateActions.
        var offscreenStateActions: TimeTicker = TimeTicker(mainThreadPlayerHandler, listeners, (mediaComponents.c as ListenerSet).playerDispatcher, (mediaComponents.c as ListenerSet).stateListener,(mediaComponents.c as ListenerSet).controlDispatcher )

        // Built on the PlaybackState parameter and handed only to ExoPlayerController.
        var screenStateHandler: ScreenStateHandler = ScreenStateHandler(context, playerView, mainThreadPlayerHandler, timeTicker)

        // Must be built before the LifecycleListener and PlaybackComponent, which both take it.
        var stateObserver: PlayerStateObserver  = PlayerStateObserver((mediaComponents.c as ListenerSet).observerListener, (mediaComponents.d as ListenerSet).observerListener, (mediaComponents.c as ListenerSet).stateDispatcher, (mediaComponents.c as ListenerSet).controlDispatcher, (mediaComponents.c as ListenerSet).stateListener)

        // Each component gets a fresh ElapsedTimer, plus the c set's lifecycle dispatcher and tick
        // listener and the observer above.
        var getFullScreen: LifecycleListener = LifecycleListener((mediaComponents.c as ListenerSet).lifecycleDispatcher, (mediaComponents.c as ListenerSet).tickListener, stateObserver, logger, ElapsedTimer())

        // The controller gets only eventDispatcherAdapter.dispatcher, whereas PlaybackComponent
        // takes the whole adapter.
        var registerPlaybackComponent: ExoPlayerController = ExoPlayerController(context, headlessView, playerView, mainThreadPlayerHandler, timeTicker, exoPlayerSettingImpl,(mediaComponents.c as ListenerSet).playerDispatcher, (mediaComponents.c as ListenerSet).controllerDispatcher, screenStateHandler,eventDispatcherAdapter.dispatcher, reqFeature)

        // A new tracker per component, so no counts are shared between the three.
        var resultManager: MetricsTracker = MetricsTracker(6)

        var configChangeIdentifiers: ResultHandler = ResultHandler(2)

        // The three binders come from the fields d, c and b of mediaComponents.b cast to s_2, and
        // the flag passed is the negation of cachePlayer.
        var listenerRegistrars: PlaybackComponent = PlaybackComponent(playbackView, headlessView, mainThreadPlayerHandler, registerPlaybackComponent, timeTicker, (mediaComponents.b as s_2).d as ListenerBinder, eventDispatcherAdapter, getFullScreen, (mediaComponents.b as s_2).c as ListenerHandlerBinder, (mediaComponents.b as s_2).b as ListenerRegistryHandler, json, playerLifecycle, !cachePlayer, eventRegistrars, resultManager, (mediaComponents.c as ListenerSet).componentDispatcher, (mediaComponents.d as ListenerSet).componentDispatcher, offscreenStateActions, autoPlayInViewport, configChangeIdentifiers, eventEmitter, eventEmitterEnable, stateObserver)

        // The LifecycleListener is added before its PlaybackComponent, so each pair appears in
        // that order.
        components.add(getFullScreen)
        components.add(listenerRegistrars)

        // The same instance just added to components.
        return listenerRegistrars
    }
}
