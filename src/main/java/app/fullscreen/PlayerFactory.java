/*
 * Builds a full player around a web view and a native player view, and returns the
 * PlayerEventBridge that callers work through. createPlayer first decides whether casting can be
 * set up. It then creates seventeen event channels, each a pair of dispatchers fed by a handler
 * bound to the web view, and groups the first and second members into two listener sets. Playback
 * state, presenters, controllers and the optional cast and ad objects are built from those
 * dispatchers and one shared JsExecutor, with attachable components collected in a single list.
 * Last, it sets up a default fullscreen handler if none exists and attaches every collected
 * component to the returned bridge.
 */
package app.fullscreen;

import playerconfig.AdsConfig;

import ads.AdsEventHandler;

import app.analytics.AnalyticsFactory;
import jsbridge.AnalyticsSession;
import dispatch.EventDispatcherAdapter;
import app.analytics.ListenerRegistry;
import provider.SourceProvider;

import ui.HeaderBinding;
import app.binding.InflatedBinding;

import app.callback.ThreadCallback;

import app.cast.CastHandlerFactory;

import app.component.MediaComponent;

import app.components.PlaybackComponentsFactory;

import display.PlayerConfig;

import app.controls.ControllerGroup;
import app.controller.FullscreenController;
import app.controller.PlayerBroadcaster;
import app.controller.PlayerSession;

import app.controls.ControlsOptions;

import app.data.DataSource;
import app.data.TimeProvider;

import app.dialog.DialogFactory;

import app.dispatch.AccessibilityController;
import app.dispatch.MediaTask;

import app.display.FullscreenHelper;

import dispatch.EventDispatcher;
import dispatch.ListenerHandler;
import app.events.ViewabilityDispatcher;

import eventtypes.AdvertisingEventType;
import eventtypes.AudioEventType;
import eventtypes.BufferEventType;
import eventtypes.CaptionsEventType;
import eventtypes.CastEventType;
import eventtypes.ControlsEventType;
import eventtypes.GeneralEventType;
import eventtypes.PipEventType;
import eventtypes.PlaylistEventType;
import eventtypes.ResizeEventType;
import eventtypes.SeekEventType;
import eventtypes.ViewabilityEventType;
import eventtypes.VolumeEventType;

import app.executor.ExecutorHolder;

import features.PlayerFeatures;

import playback.GeneralEventHolder;

import app.group.PlayerGroup;

import cast.CastHandler;

import app.holder.SettingsHolder;

import app.binding.ItemSearchTitleBinding;

import app.items.ItemHandler;

import mapping.JsonMapper;

import session.PlayerDelegate;
import lifecycle.PlayerLifecycleObserver;

import lifecycle.LifecycleEvent;

import app.listeners.ListenerFactory;
import app.listeners.ListenerSet;
import app.listeners.ThreadExecutor;

import app.theming.ErrorLogger;

import app.modules.ModuleLookup;
import modules.ModuleType;
import app.modules.PlayerInitializer;

import app.playback.PlaybackConfig;

import app.player.JsExecutor;
import app.player.PlaybackState;
import app.player.PlayerContextObserver;
import app.player.PlayerPresenter;
import app.player.PlayerStateMonitor;

import app.player.bridge.PlayerEventBridge;

import app.player.media.ExoPlayerController;
import app.player.media.PlayerStateListener;

import app.player.web.GuardedWebView;

import app.resources.ResourceLoader;

import app.results.ResultHandler;

import app.tracking.PlayerRouter;

import surface.ScreenStateHandler;

import app.session.ControlsInitializer;
import app.session.SessionHolder;

import app.settings.SettingsCacheWrapper;

import app.task.EventHandler;
import app.task.ListenerBinder;
import app.task.ListenerHandlerBinder;
import app.task.ListenerRegistryHandler;
import app.task.ThreadEventHandler;

import app.theme.ThemeHolder;

import app.theming.ThemeFactory;

import com.google.android.gms.internal.measurement.L1_2;

import com.google.firebase.messaging.s_2;

import com.jwplayer.a.f_2;

import com.jwplayer.api.b.a.t_2;

import com.jwplayer.c.m_2;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;

import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import android.support.v4.media.session.q_2;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Abstract and holding only the static createPlayer, so callers use it without an instance.
 */
public abstract class PlayerFactory
{
    /**
     * Wires all collaborators in one pass and returns the bridge built near the end. Must be
     * called on the main thread: the no-argument Handler constructors need the caller's Looper,
     * and the explicit check further down throws IllegalStateException off the main thread.
     * playbackConfig is added to the component list and attached with the rest, and a null value
     * is skipped there. playerFeatures goes to the playback components and to ExoPlayerController.
     * The fullscreen default needs an Activity context; any other context leaves fullscreen unset.
     */
    public static PlayerEventBridge createPlayer(Context context,
                                                 LifecycleOwner lifecycleOwner,
                                                 JWPlayerView view,
                                                 ViewGroup playerViewGroup,
                                                 GuardedWebView webView,
                                                 AdsConfig adsConfig,
                                                 PlaybackConfig playbackConfig,
                                                 PlayerFeatures playerFeatures)
    {
        // The availability flag is stored on the shared enum constant. The class lookup below
        // therefore runs only while the flag is false, and once it turns true it stays true for
        // later calls.
        ModuleType chromecastModule = ModuleType.CHROMECAST;
        if (!chromecastModule.available)
        {
            chromecastModule.available = ModuleLookup.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean castAllowed;
        // castAllowed takes the result of f_2.a(context) only when the module indicator class was
        // found; otherwise casting is off without calling it.
        if (chromecastModule.available)
        {
            new f_2();
            castAllowed = f_2.a(context);
        }
        else
        {
            castAllowed = false;
        }

        String model = Build.MODEL;
        // Cast is not set up on Amazon Fire TV devices (model names starting with "AFT")
        boolean isFireTv = model.startsWith("AFT");
        CastContext castContext;
        MediaRouter mediaRouter;
        // Both cast objects come from the application context, not the passed context, so they do
        // not hold a reference to an Activity. When either condition fails they stay null, and
        // sessionManager further down is null too. For example, any model name beginning with AFT
        // yields null for both, even when the module is present.
        if (!isFireTv && castAllowed)
        {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        }
        else
        {
            castContext = null;
            mediaRouter = null;
        }

        // Each event channel gets a two-slot array. Slot 0 ends up in listenerSet and slot 1 in
        // listenerSet2, the set whose members are handed to the returned bridge. The handler for a
        // channel receives the whole array, so both slots are filled before that handler is
        // constructed.
        EventDispatcher[] castEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] resizeEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] generalEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] volumeEventDispatchers = new EventDispatcher[2];
        ViewabilityDispatcher[] viewabilityEventDispatchers = new ViewabilityDispatcher[2];
        ListenerHandler[] seekEventDispatchers = new ListenerHandler[2];
        EventDispatcher[] pipEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] threadEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] listenerEventDispatchers = new EventDispatcher[2];
        ListenerHandler[] controlsEventDispatchers = new ListenerHandler[2];
        EventDispatcher[] controlsInternalEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] captionsEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] bufferEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] audioEventDispatchers = new EventDispatcher[2];
        ListenerHandler[] allEventDispatchers = new ListenerHandler[2];
        EventDispatcher[] playlistEventDispatchers = new EventDispatcher[2];
        EventDispatcher[] advertisingEventDispatchers = new EventDispatcher[2];
        // The no-argument Handler binds to the calling thread's Looper and throws if that thread
        // has none. Every dispatcher and most handlers below share this single queue.
        Handler queue = new Handler();
        ArrayList<MediaComponent> playerComponents = new ArrayList<>();

        // A dispatcher that sits outside the seventeen channel arrays. It is passed separately to
        // readyState, the cast route controller, the playback components and MediaTask.
        EventDispatcher miscEventDispatcher = new EventDispatcher(queue, 7);
        Looper proxyLooper = context.getMainLooper();
        new Handler(proxyLooper);
        ExecutorHolder proxyExecutor = new ExecutorHolder(7);
        // proxyListenerRegistry is shared by the adapter built next and by ExoPlayerController, so
        // anything registered through the adapter goes into the same registry object.
        ListenerRegistry proxyListenerRegistry = new ListenerRegistry(proxyExecutor);
        EventDispatcherAdapter eventDispatcherAdapter = new EventDispatcherAdapter(proxyListenerRegistry);

        // Created once from the application context and the web view. Every SourceProvider,
        // HeaderBinding, JsonMapper and cast helper below takes this same executor.
        JsExecutor jsExecutor = new JsExecutor(context.getApplicationContext(), webView);

        HeaderBinding readyState = new HeaderBinding(12, jsExecutor, miscEventDispatcher);
        SourceProvider fullscreenState = new SourceProvider(jsExecutor, 6);
        SourceProvider bridgeRegistry = new SourceProvider(jsExecutor, 3);
        JsonMapper fullscreenHandler = new JsonMapper(jsExecutor, 16);

        // The chained assignment both fills the array slot and keeps a local name. Each pair gets
        // the same queue and the same channel number, and the handler is built only after both
        // slots are set.
        EventDispatcher advertisingDispatcher = advertisingEventDispatchers[0] = new EventDispatcher(queue, 0);
        EventDispatcher advertisingDispatcher2 = advertisingEventDispatchers[1] = new EventDispatcher(queue, 0);
        ListenerFactory advertisingListenerFactory = new ListenerFactory(0);
        EventHandler advertisingEventHandler = new EventHandler(new Handler(), queue, webView, "AdvertisingEventHandler", AdvertisingEventType.class, advertisingListenerFactory, advertisingEventDispatchers);

        EventDispatcher playlistDispatcher = playlistEventDispatchers[0] = new EventDispatcher(queue, 9);
        EventDispatcher playlistDispatcher2 = playlistEventDispatchers[1] = new EventDispatcher(queue, 9);
        // A fresh call to d_2.p() is made for each of the three ThreadExecutor or monitor uses
        // instead of one shared local.
        t_2 appConfig = androidx.leanback.transition.d_2.p();
        ThreadExecutor playlistEventParser = new ThreadExecutor(appConfig, 0);
        EventHandler playlistEventHandler = new EventHandler(new Handler(), queue, webView, "PlaylistEventHandler", PlaylistEventType.class, playlistEventParser, playlistEventDispatchers);

        // These handlers take the first playlist and advertising dispatchers, so those two pairs
        // must be created before the all-events, controls and seek channels. Both members of each
        // handler pair point at the same slot-0 dispatchers, not at their own slot.
        ListenerHandler allEventsHandler = allEventDispatchers[0] = new ListenerHandler(queue, playlistDispatcher, advertisingDispatcher, 1);
        ListenerHandler allEventsHandler2 = allEventDispatchers[1] = new ListenerHandler(queue, playlistDispatcher, advertisingDispatcher, 1);
        ThreadCallback allEventsCallback = new ThreadCallback(4);
        ListenerFactory allEventsListenerFactory = new ListenerFactory(9);
        // The all-events channel uses a ListenerRegistryHandler with a ThreadCallback instead of a
        // typed EventHandler, and no event-type class or name is given.
        ListenerRegistryHandler allEventsRegistry = new ListenerRegistryHandler(new Handler(), queue, webView, allEventsListenerFactory, allEventDispatchers, allEventsCallback);

        EventDispatcher audioDispatcher = audioEventDispatchers[0] = new EventDispatcher(queue, 1);
        EventDispatcher audioDispatcher2 = audioEventDispatchers[1] = new EventDispatcher(queue, 1);
        ListenerFactory audioListenerFactory = new ListenerFactory(1);
        EventHandler audioEventHandler = new EventHandler(new Handler(), queue, webView, "AudioEventHandler", AudioEventType.class, audioListenerFactory, audioEventDispatchers);

        EventDispatcher bufferDispatcher = bufferEventDispatchers[0] = new EventDispatcher(queue, 2);
        EventDispatcher bufferDispatcher2 = bufferEventDispatchers[1] = new EventDispatcher(queue, 2);
        ListenerFactory bufferListenerFactory = new ListenerFactory(2);
        EventHandler bufferEventHandler = new EventHandler(new Handler(), queue, webView, "BufferEventHandler", BufferEventType.class, bufferListenerFactory, bufferEventDispatchers);

        EventDispatcher captionsDispatcher = captionsEventDispatchers[0] = new EventDispatcher(queue, 3);
        EventDispatcher captionsDispatcher2 = captionsEventDispatchers[1] = new EventDispatcher(queue, 3);
        ListenerFactory captionsListenerFactory = new ListenerFactory(3);
        EventHandler captionsEventHandler = new EventHandler(new Handler(), queue, webView, "CaptionsEventHandler", CaptionsEventType.class, captionsListenerFactory, captionsEventDispatchers);

        EventDispatcher controlsDispatcher = controlsInternalEventDispatchers[0] = new EventDispatcher(queue, 5);
        EventDispatcher controlsDispatcher2 = controlsInternalEventDispatchers[1] = new EventDispatcher(queue, 5);
        ListenerFactory controlsListenerFactory = new ListenerFactory(5);
        EventHandler controlsEventHandler = new EventHandler(new Handler(), queue, webView, "ControlsEventHandler", ControlsEventType.class, controlsListenerFactory, controlsInternalEventDispatchers);

        // Controls has two channels: the EventDispatcher pair above and this ListenerHandler pair,
        // which is wired through a ListenerHandlerBinder.
        ListenerHandler controlsHandler = controlsEventDispatchers[0] = new ListenerHandler(queue, playlistDispatcher, advertisingDispatcher, 0);
        ListenerHandler controlsHandler2 = controlsEventDispatchers[1] = new ListenerHandler(queue, playlistDispatcher, advertisingDispatcher, 0);
        ListenerFactory controlsHandlerFactory = new ListenerFactory(7);
        ListenerHandlerBinder controlsBinder = new ListenerHandlerBinder(new Handler(), queue, webView, controlsHandlerFactory, controlsEventDispatchers);

        EventDispatcher listenerDispatcher = listenerEventDispatchers[0] = new EventDispatcher(queue, 10);
        EventDispatcher listenerDispatcher2 = listenerEventDispatchers[1] = new EventDispatcher(queue, 10);
        ListenerFactory listenerBinderFactory = new ListenerFactory(10);
        ListenerBinder listenerBinder = new ListenerBinder(new Handler(), queue, webView, listenerBinderFactory, listenerEventDispatchers);

        // The thread channel is parsed by a ThreadExecutor built from a fresh d_2.p() result, like
        // the playlist channel, and is handled by ThreadEventHandler.
        EventDispatcher threadDispatcher = threadEventDispatchers[0] = new EventDispatcher(queue, 11);
        EventDispatcher threadDispatcher2 = threadEventDispatchers[1] = new EventDispatcher(queue, 11);
        t_2 threadAppConfig = androidx.leanback.transition.d_2.p();
        ThreadExecutor threadEventParser = new ThreadExecutor(threadAppConfig, 1);
        ThreadEventHandler threadEventHandler = new ThreadEventHandler(new Handler(), queue, webView, threadEventParser, threadEventDispatchers);

        EventDispatcher pipDispatcher = pipEventDispatchers[0] = new EventDispatcher(queue, 8);
        EventDispatcher pipDispatcher2 = pipEventDispatchers[1] = new EventDispatcher(queue, 8);
        ListenerFactory pipListenerFactory = new ListenerFactory(8);
        EventHandler pipEventHandler = new EventHandler(new Handler(), queue, webView, "PipEventHandler", PipEventType.class, pipListenerFactory, pipEventDispatchers);

        // The number given to a dispatcher pair is not always the one given to its
        // ListenerFactory. Here seek uses 2 and 12, volume uses 13 and 14, and resize uses 12 and
        // 11. Keep each number as written when editing a channel.
        ListenerHandler seekHandler = seekEventDispatchers[0] = new ListenerHandler(queue, playlistDispatcher, advertisingDispatcher, 2);
        ListenerHandler seekHandler2 = seekEventDispatchers[1] = new ListenerHandler(queue, playlistDispatcher, advertisingDispatcher, 2);
        ListenerFactory seekListenerFactory = new ListenerFactory(12);
        EventHandler seekEventHandler = new EventHandler(new Handler(), queue, webView, "SeekEventHandler", SeekEventType.class, seekListenerFactory, seekEventDispatchers);

        // Viewability dispatchers take only the queue. Both are also added to
        // playerStateListener's listener set further down.
        ViewabilityDispatcher viewabilityDispatcher = viewabilityEventDispatchers[0] = new ViewabilityDispatcher(queue);
        ViewabilityDispatcher viewabilityDispatcher2 = viewabilityEventDispatchers[1] = new ViewabilityDispatcher(queue);
        ListenerFactory viewabilityListenerFactory = new ListenerFactory(13);
        EventHandler viewabilityEventHandler = new EventHandler(new Handler(), queue, webView, "ViewabilityEventHandler", ViewabilityEventType.class, viewabilityListenerFactory, viewabilityEventDispatchers);

        EventDispatcher volumeDispatcher = volumeEventDispatchers[0] = new EventDispatcher(queue, 13);
        EventDispatcher volumeDispatcher2 = volumeEventDispatchers[1] = new EventDispatcher(queue, 13);
        ListenerFactory volumeListenerFactory = new ListenerFactory(14);
        EventHandler volumeEventHandler = new EventHandler(new Handler(), queue, webView, "VolumeEventHandler", VolumeEventType.class, volumeListenerFactory, volumeEventDispatchers);

        EventDispatcher generalDispatcher = generalEventDispatchers[0] = new EventDispatcher(queue, 6);
        EventDispatcher generalDispatcher2 = generalEventDispatchers[1] = new EventDispatcher(queue, 6);
        ListenerFactory generalListenerFactory = new ListenerFactory(6);
        EventHandler generalEventHandler = new EventHandler(new Handler(), queue, webView, "GeneralEventHandler", GeneralEventType.class, generalListenerFactory, generalEventDispatchers);

        EventDispatcher resizeDispatcher = resizeEventDispatchers[0] = new EventDispatcher(queue, 12);
        EventDispatcher resizeDispatcher2 = resizeEventDispatchers[1] = new EventDispatcher(queue, 12);
        ListenerFactory resizeListenerFactory = new ListenerFactory(11);
        EventHandler resizeEventHandler = new EventHandler(new Handler(), queue, webView, "ResizeEventHandler", ResizeEventType.class, resizeListenerFactory, resizeEventDispatchers);

        EventDispatcher castDispatcher = castEventDispatchers[0] = new EventDispatcher(queue, 4);
        EventDispatcher castDispatcher2 = castEventDispatchers[1] = new EventDispatcher(queue, 4);
        ListenerFactory castListenerFactory = new ListenerFactory(4);
        EventHandler castEventHandler = new EventHandler(new Handler(), queue, webView, "CastEventHandler", CastEventType.class, castListenerFactory, castEventDispatchers);

        // The seventeen channels appear in the same order in this call and in both ListenerSet
        // calls below: advertising, playlist, all-events, audio, buffer, captions, controls,
        // controls handler, listener, thread, pip, seek, viewability, volume, general, resize and
        // cast. A new channel must go into the same position in all three.
        s_2 componentsGroup = new s_2(advertisingEventHandler, playlistEventHandler, allEventsRegistry, audioEventHandler, bufferEventHandler, captionsEventHandler, controlsEventHandler, controlsBinder, listenerBinder, threadEventHandler, pipEventHandler, seekEventHandler, viewabilityEventHandler, volumeEventHandler, generalEventHandler, resizeEventHandler, castEventHandler, playerComponents);
        ListenerSet listenerSet = new ListenerSet(advertisingDispatcher, playlistDispatcher, allEventsHandler, audioDispatcher, bufferDispatcher, captionsDispatcher, controlsDispatcher, controlsHandler, listenerDispatcher, threadDispatcher, pipDispatcher, seekHandler, viewabilityDispatcher, volumeDispatcher, generalDispatcher, resizeDispatcher, castDispatcher);
        ListenerSet listenerSet2 = new ListenerSet(advertisingDispatcher2, playlistDispatcher2, allEventsHandler2, audioDispatcher2, bufferDispatcher2, captionsDispatcher2, controlsDispatcher2, controlsHandler2, listenerDispatcher2, threadDispatcher2, pipDispatcher2, seekHandler2, viewabilityDispatcher2, volumeDispatcher2, generalDispatcher2, resizeDispatcher2, castDispatcher2);
        // Combines the handler group with both listener sets. This object is passed to
        // ErrorLogger.create and to both PlaybackComponentsFactory calls.
        q_2 playerComponents2 = new q_2(componentsGroup, 15, listenerSet, listenerSet2);
        SettingsCacheWrapper cache = new SettingsCacheWrapper((byte) 0, 20);
        PlayerLifecycleObserver playerProxy = new PlayerLifecycleObserver();
        // playerComponents is the list that the loop at the end walks to attach components to the
        // bridge. The same list object is also passed to s_2, PlaybackComponentsFactory and
        // MediaTask.
        playerComponents.add(playerProxy);
        ExoPlayerSettingImpl playerWrapper = new ExoPlayerSettingImpl();
        SettingsHolder playerProxyFactory = new SettingsHolder(1);
        ControlsContainerView layout = view.getControlsContainer();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // The same LifecycleEventDispatcher, built on the owner's Lifecycle, is handed to most
        // collaborators below, so they all follow one lifecycle source.
        LifecycleEventDispatcher lifecycleDispatcher = new LifecycleEventDispatcher(lifecycle);
        PlayerListener playerListener = new PlayerListener();
        // playerListener is registered for both creation and destruction events on that
        // dispatcher.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_CREATE, playerListener);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, playerListener);
        ItemSearchTitleBinding videoSources = new ItemSearchTitleBinding(fullscreenState);
        // The cast throws ClassCastException if field b holds anything other than a
        // ListenerRegistryHandler. The same cast is repeated wherever that registry is needed.
        ListenerRegistryHandler eventListeners = (ListenerRegistryHandler) componentsGroup.b;
        PlayerRouter playerRouter = new PlayerRouter(context, allEventsHandler, playlistDispatcher, eventListeners, videoSources);
        com.longtailvideo.jwplayer.f.b_2 playerCallbacks = new com.longtailvideo.jwplayer.f.b_2();
        // Everything above only constructs objects; registrations start from here. A call from a
        // background thread stops at this point with IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        // The adapter wraps proxyListenerRegistry, so these two registrations send playlist-item
        // and setup-error events into the registry that ExoPlayerController also holds.
        playlistDispatcher.register(PlaylistEventType.PLAYLIST_ITEM, eventDispatcherAdapter);
        generalDispatcher.register(GeneralEventType.SETUP_ERROR, eventDispatcherAdapter);
        // PlaybackState reads only slot-0 dispatchers and handlers, plus adsConfig. It is shared
        // by the presenter, controllers, MediaTask, CastHandler and the bridge.
        PlaybackState playbackState = new PlaybackState(allEventsHandler, advertisingDispatcher, audioDispatcher, bufferDispatcher, captionsDispatcher, playlistDispatcher, listenerDispatcher, seekHandler, volumeDispatcher, controlsDispatcher, resizeDispatcher, generalDispatcher, castDispatcher, adsConfig);
        PlayerConfig playerConfig = new PlayerConfig(queue);
        SettingsCacheWrapper provider = new SettingsCacheWrapper(context, 25);
        PlayerFeatures fullscreenFactory = new PlayerFeatures(context, 15);
        SourceProvider fullscreenBinding = new SourceProvider(jsExecutor, 2);
        L1_2 jsonMapperProvider = new L1_2(18, jsExecutor, fullscreenBinding);
        com.jwplayer.api.b.a.h_2 jwConfigHelper = new com.jwplayer.api.b.a.h_2();
        com.longtailvideo.jwplayer.f.c.a_2 providersBinding = new com.longtailvideo.jwplayer.f.c.a_2(jsExecutor, jwConfigHelper);
        com.longtailvideo.jwplayer.f.c.d_2 playerDefaults = new com.longtailvideo.jwplayer.f.c.d_2();
        SettingsCacheWrapper eventBusSettings = new SettingsCacheWrapper(jsonMapperProvider, 29);
        new PlayerContextObserver(context, allEventsHandler, advertisingDispatcher);
        DialogFactory dialogFactory = new DialogFactory(5);
        SourceProvider sourceProvider0 = new SourceProvider(jsExecutor, 0);

        boolean isAmazonFireTv = model.startsWith("AFT");
        if (!chromecastModule.available) {
            chromecastModule.available = ModuleLookup.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean isChromecastEnabled;
        if (chromecastModule.available) {
            new f_2();
            isChromecastEnabled = f_2.a(context);
        } else {
            isChromecastEnabled = false;
        }
        com.jwplayer.a.g_2 chromecastController;
        // The cast controller exists only under the same conditions that gave non-null castContext
        // and mediaRouter above. When it is null, ControllerGroup, PlayerPresenter and
        // PlayerBroadcaster receive null in its place.
        if (!isAmazonFireTv && isChromecastEnabled) {
            com.jwplayer.a.a_2 chromecastHelper = new com.jwplayer.a.a_2(jsExecutor);
            com.jwplayer.a.h_2 chromecastSessionHandler = new com.jwplayer.a.h_2(castContext, mediaRouter, chromecastHelper, queue, lifecycleDispatcher, generalDispatcher, playerDefaults, webView);
            // Unlike most collaborators, this one receives both seek handlers, seekHandler and
            // seekHandler2.
            com.jwplayer.a.i castRouteController = new com.jwplayer.a.i(castContext, chromecastHelper, queue,
                    androidx.leanback.transition.d_2.p(), new com.jwplayer.a.d_2(new com.jwplayer.api.b.a.h_2()), seekHandler,
                    seekHandler2, advertisingDispatcher, miscEventDispatcher, allEventsHandler, providersBinding, webView, playerCallbacks);
            // Added to the component list, so it is attached to the bridge in the final loop.
            playerComponents.add(castRouteController);
            chromecastController = new com.jwplayer.a.g_2(castRouteController, chromecastSessionHandler);
        } else {
            chromecastController = null;
        }

        ThemeHolder errorLogger = ThemeFactory.create();
        // The returned holder supplies controlsOptions and executorHolder, which are cast to their
        // types further down and throw ClassCastException if they differ.
        ThemeHolder themeHolder = ErrorLogger.create(webView, context, queue, playerComponents2, eventDispatcherAdapter, (ListenerRegistryHandler) componentsGroup.b, jsExecutor);
        GeneralEventHolder generalEventHolder = new GeneralEventHolder(generalDispatcher);
        // The list returned here, not playerComponents, becomes the PlayerGroup that the ad
        // objects, PlayerBroadcaster, AdsEventHandler and PlayerDelegate receive.
        ArrayList playerComponents3 = PlaybackComponentsFactory.createPlaybackComponents(lifecycleDispatcher, webView, queue, context, view, playerWrapper, playerComponents2, playbackState, playerProxy, eventDispatcherAdapter, cache, isAmazonFireTv, playerComponents, eventBusSettings, generalEventHolder, miscEventDispatcher, providersBinding, playerFeatures);
        PlayerGroup playerGroup = new PlayerGroup(playerComponents3, queue, webView);
        PlaybackComponentsFactory.createPlaybackComponent(lifecycleDispatcher, queue, context, view, playerWrapper, playerComponents2, playbackState, playerProxy, eventDispatcherAdapter, cache, isAmazonFireTv, playerComponents, eventBusSettings, generalEventHolder, miscEventDispatcher, providersBinding, playerFeatures);
        String JW_VERSION = "4.18.0+" + Integer.valueOf(2);
        Context applicationContext = context.getApplicationContext();
        SessionHolder sessionHolder = new SessionHolder(context, lifecycleDispatcher);
        SettingsHolder settingsHolder = new SettingsHolder(8);
        new ControlsInitializer(view, JW_VERSION, applicationContext, advertisingDispatcher, volumeDispatcher, resizeDispatcher, generalDispatcher, sessionHolder, lifecycleDispatcher, settingsHolder, playerProxyFactory);
        AnalyticsSession analyticsSession = AnalyticsFactory.create(context);
        ControllerGroup controllerGroup = new ControllerGroup(jsExecutor, playbackState, chromecastController, playerRouter);
        ControlsOptions controlsOptions = (ControlsOptions) themeHolder.controlsOptions;
        // The presenter is built only after the cast controller, PlayerGroup and ControllerGroup
        // exist, because it takes all three. It also takes both resize dispatchers.
        PlayerPresenter playerPresenter = new PlayerPresenter(context, lifecycleDispatcher, queue, webView, view, adsConfig, allEventsHandler, playlistDispatcher, generalDispatcher, castDispatcher, resizeDispatcher, resizeDispatcher2, playbackState, playerConfig, analyticsSession, sourceProvider0, eventDispatcherAdapter, provider, fullscreenFactory, jsExecutor, jsonMapperProvider, errorLogger, controlsOptions, layout, playerRouter, chromecastController, playerGroup, controllerGroup);
        ScreenStateHandler screenStateHandler = new ScreenStateHandler(context, view, queue, playbackState);
        // ExoPlayerController needs screenStateHandler and proxyListenerRegistry. It must exist
        // before the ad block, which takes it as an argument.
        ExoPlayerController exoPlayerController = new ExoPlayerController(context, lifecycleDispatcher, view, queue, playbackState, playerWrapper, advertisingDispatcher, controlsDispatcher, screenStateHandler, proxyListenerRegistry, playerFeatures);

        // The ad block follows the same cached module check as the cast module. When the IMA
        // indicator class is missing, none of the objects inside the block are created.
        ModuleType imaModule = ModuleType.IMA;
        if (!imaModule.available) {
            imaModule.available = ModuleLookup.classExists("com.jwplayer.modules.ImaModuleIndicator");
        }
        if (imaModule.available) {
            com.jwplayer.c.e_2 imaAdsProvider = new com.jwplayer.c.e_2(playerGroup);
            com.jwplayer.api.b.a.l_2 adsSettings = new com.jwplayer.api.b.a.l_2();
            com.jwplayer.api.b.a.a_2 adsTracker = new com.jwplayer.api.b.a.a_2();
            // Build.VERSION.SDK_INT is read at runtime and passed in along with the container view
            // group.
            m_2 viewportInfo = new m_2(playerViewGroup, Build.VERSION.SDK_INT);
            // The constructor's result is not stored. It receives ImaSdkFactory.getInstance()
            // together with the presenter, playback state and the viewability and advertising
            // dispatchers.
            new com.jwplayer.c.j(context, lifecycleDispatcher, webView, queue, jsExecutor, playerViewGroup, imaAdsProvider, viewportInfo, exoPlayerController, playerPresenter, playbackState, viewabilityDispatcher, advertisingDispatcher, adsSettings,
                    adsTracker, new com.jwplayer.c.b.d_2(), new com.jwplayer.c.b.e_2(), ImaSdkFactory.getInstance(), generalEventHolder, dialogFactory);
            com.jwplayer.api.b.a.k_2 adsStateHolder = new com.jwplayer.api.b.a.k_2();
            new com.jwplayer.c.a.c_2(playerViewGroup, webView, queue, context, lifecycleDispatcher, playerPresenter, controllerGroup, jsExecutor, new com.jwplayer.c.a.b_2(),
                    allEventsHandler, playlistDispatcher, seekHandler, playerProxyFactory, playerGroup, adsStateHolder, generalDispatcher, dialogFactory, lifecycleOwner);
        }
        // Constructed with the web view, presenter, controller group and the advertising and
        // general dispatchers. Its result is not stored.
        new PlayerInitializer(webView, playerPresenter, controllerGroup, advertisingDispatcher, generalDispatcher);
        InflatedBinding inflatedBinding = new InflatedBinding(3);
        ExecutorHolder abstractXmlComponent = new ExecutorHolder(14);
        ExecutorHolder executorHolder = (ExecutorHolder) themeHolder.executorHolder;
        q_2 groups2 = new q_2(context, webView, executorHolder, analyticsSession, inflatedBinding, abstractXmlComponent);
        PlayerFeatures playerFeatures1 = new PlayerFeatures(context, 15);
        SourceProvider sourceProvider5 = new SourceProvider(jsExecutor, 5);
        PlayerSession playerSession = new PlayerSession(jsExecutor, playbackState);
        PlayerBroadcaster playerBroadcaster2 = new PlayerBroadcaster(playerGroup, chromecastController);
        t_2 monitorAppConfig = androidx.leanback.transition.d_2.p();
        // The source provider here comes from jsonMapperProvider rather than a new SourceProvider
        // on jsExecutor.
        SourceProvider eventBusSourceProvider = jsonMapperProvider.b();
        new PlayerStateMonitor(queue, webView, eventBusSourceProvider, monitorAppConfig);
        SourceProvider listenerRegistry2 = new SourceProvider(jsExecutor, 1);
        PlayerStateListener playerStateListener = new PlayerStateListener(lifecycleDispatcher, view, listenerRegistry2, generalDispatcher, advertisingDispatcher);
        AdsEventHandler adsEventHandler = new AdsEventHandler(seekHandler, allEventsHandler, playlistDispatcher, playerGroup);
        // Added to the component list so it is attached in the final loop, and also passed
        // directly to the bridge.
        playerComponents.add(adsEventHandler);
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        AccessibilityController accessibilityController = new AccessibilityController(lifecycleDispatcher, queue, allEventsHandler, playlistDispatcher, advertisingDispatcher, castDispatcher, accessibilityManager);
        // CopyOnWriteArraySet ignores duplicate adds and lets readers iterate while items are
        // added. Both viewability dispatchers are registered here.
        CopyOnWriteArraySet listeners = playerStateListener.listeners;
        listeners.add(viewabilityDispatcher);
        listeners.add(viewabilityDispatcher2);
        ItemHandler itemHandler = new ItemHandler(generalDispatcher, allEventsHandler, playlistDispatcher, advertisingDispatcher);
        CastHandlerFactory castHandlerFactory = new CastHandlerFactory(context, playlistDispatcher);
        // Built through PlayerListener's static factory and used only by DataSource.
        ResourceLoader resourceLoader = PlayerListener.createResourceLoader(context);
        TimeProvider timeProvider = new TimeProvider(0);
        ResultHandler resultHandler = new ResultHandler(2);
        PlayerFeatures playerFeatures2 = new PlayerFeatures(context, 1);
        DataSource dataSource = new DataSource(resourceLoader, playlistDispatcher, seekHandler, generalDispatcher, timeProvider, resultHandler, playerFeatures2);
        SourceProvider sourceProvider2 = new SourceProvider(jsExecutor, 4);
        FullscreenController fullscreenController = new FullscreenController(context, controllerGroup, sourceProvider2, advertisingDispatcher, playlistDispatcher, generalDispatcher, playbackState, playerPresenter);
        // Null whenever castContext is null, so MediaTask gets a null session manager and
        // mediaRouter in that case.
        SessionManager sessionManager = castContext != null ? castContext.getSessionManager() : null;
        // MediaTask takes the slot-0 listenerSet and the shared component list. It is passed to
        // q_2 and CastHandler, and to the bridge.
        MediaTask mediaTask = new MediaTask(playerFeatures1, itemHandler, listenerSet, playerPresenter, controllerGroup, queue, accessibilityController, playerComponents, castHandlerFactory, mediaRouter, sessionManager, miscEventDispatcher, dataSource, readyState, sourceProvider5, playerSession, bridgeRegistry, playerBroadcaster2, playerRouter, sourceProvider2, fullscreenController, playerCallbacks);
        q_2 groups4 = new q_2(layout, queue, mediaTask, lifecycleOwner);
        new Rational(42, 100);
        new Rational(23, 10);
        ListenerRegistryHandler componentsGroupRegistryHandler = (ListenerRegistryHandler) componentsGroup.b;
        CastHandler castHandler;
        // The chained assignment stores the new CastHandler both in
        // playerPresenter.fullscreenPending and in the local that the bridge receives. It takes
        // allEventsHandler2 and fullscreenHandler, the JsonMapper built on jsExecutor near the
        // top.
        playerPresenter.fullscreenPending = castHandler = new CastHandler(controllerGroup, mediaTask, playbackState, componentsGroupRegistryHandler, allEventsHandler2, advertisingDispatcher, fullscreenHandler, view, lifecycleDispatcher);
        PlayerDelegate playerDelegate = new PlayerDelegate(playerGroup);
        eventListeners = (ListenerRegistryHandler) componentsGroup.b;
        // The bridge receives every slot-1 dispatcher and handler, and also the slot-0
        // viewabilityDispatcher and advertisingDispatcher through other parameters. This object is
        // what createPlayer returns and what every component is attached to below.
        PlayerEventBridge eventBus = new PlayerEventBridge(lifecycleDispatcher, queue, view, playerPresenter, groups2, playbackState, playerConfig, adsEventHandler, cache, playerProxy, eventDispatcherAdapter, playerStateListener, eventListeners, viewabilityDispatcher, allEventsHandler2,
                advertisingDispatcher2, audioDispatcher2, bufferDispatcher2, captionsDispatcher2, controlsDispatcher2, controlsHandler2, playlistDispatcher2, listenerDispatcher2, threadDispatcher2, pipDispatcher2, seekHandler2, viewabilityDispatcher2, volumeDispatcher2, generalDispatcher2, resizeDispatcher2, castDispatcher2, mediaTask, groups4,
                castHandler, playerDelegate, controllerGroup, readyState);
        playerComponents.add(playbackConfig);
        // On the main looper, the fullscreen default is set up and components are attached before
        // the method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.getLayoutParams();
            // An existing fullscreen state is left untouched. A default is made only when none is
            // set and the context is an Activity; otherwise a warning is logged and fullscreen
            // stays null.
            if (playerConfig.fullscreenState == null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    JsonMapper streamManager = new JsonMapper(19);
                    JsonMapper fullscreenHandler2 = new JsonMapper(streamManager, 20);
                    Context viewContext = view.getContext();
                    FullscreenHelper fullscreenHelper = new FullscreenHelper(activity, viewContext);
                    // The default is built from the Activity, the shared queue, the owner's
                    // Lifecycle, the player view and a FullscreenHelper made with the view's own
                    // context.
                    playerConfig.fullscreenState = fullscreenHandler2.createFullscreenState(activity, queue, lifecycleOwner.getLifecycle(), view, fullscreenHelper);
                } else {
                    Log.w("JWPlayer", "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }
            // Attachment runs last, after every add to playerComponents, so each component
            // receives the finished bridge. Null entries, such as a null playbackConfig, are
            // skipped.
            for (MediaComponent media : playerComponents) {
                if (media != null) {
                    media.attach(eventBus);
                }
            }
        } else {
            // FullscreenSetupTask gets the same inputs as the inline branch and is posted to the
            // shared queue, so it runs on that queue's Looper after this method has returned.
            queue.post(new FullscreenSetupTask(playerConfig, view, context, queue, lifecycleOwner, playerComponents, eventBus));
        }
        // The bridge is returned at this point. On the posted path, components are attached only
        // when the queued task runs.
        return eventBus;
    }
}
