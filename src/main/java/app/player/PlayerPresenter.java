/*
 * Drives the web-based player from the host app. setup() turns an AdsConfig into a
 * playerInstance.setup(...) script and hands it to JsExecutor. READY flushes the scripts queued
 * since then and reports orientation and network type to the bridge. Host lifecycle events pause,
 * resume or destroy the web view through LifecycleRunnable posts on the main handler. pauseWebView
 * records that a pause happened and the state at that moment, and onHostResume uses the record
 * once to resume playback and then clears it.
 */
package app.player;

import tasks.FlagRunnable;

import jsbridge.AnalyticsSession;
import dispatch.EventDispatcherAdapter;
import jsbridge.OrientationListener;
import jsbridge.OrientationMonitor;
import jsbridge.PlayerBridge;

import dispatch.EventDispatcher;
import dispatch.ListenerHandler;

import eventtypes.CastEventType;
import eventtypes.FullscreenEventType;
import eventtypes.GeneralEventType;
import eventtypes.PlaylistEventType;

import display.PlayerConfig;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.media.session.q_2;

import com.google.android.gms.internal.measurement.L1_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.f.r_2;

import common.FullscreenState;
import common.StringJoin;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;

import com.jwplayer.pub.api.events.listeners.EventListeners.OnCastListener;
import listeners.OnReadyListener;

import cast.CastHandler;
import control.PlaybackController;
import core.PlayerImpl;
import engine.EngineProvider;
import flags.FeatureFlags;
import license.Feature;
import license.FeatureEditions;
import lifecycle.DestroyObserver;
import lifecycle.LifecycleEvent;
import lifecycle.PauseObserver;
import lifecycle.ResumeObserver;
import lifecycle.StopObserver;
import media.PlaybackEngine;
import modules.ClassLookup;
import modules.ModuleType;
import playerconfig.AdsConfig;
import playerconfig.ConfigBuilder;
import registry.ObserverRegistry;
import registry.RegistryObserver;
import app.tracking.PlayerRouter;
import screen.ScreenUtils;
import session.SessionParams;
import app.settings.SettingsCacheWrapper;
import setup.SetupEvent;
import text.Concat;
import tracking.ImaConfigAdapter;
import tracking.PlaylistItemTracker;
import app.player.web.GuardedWebView;

import java.util.ArrayList;

import setupjs.AppGlobals;

public final class PlayerPresenter implements PauseObserver, ResumeObserver, StopObserver, DestroyObserver, OnCastListener, OnReadyListener, RegistryObserver, r_2 {
    /**
     * Created on the first READY and kept, so later READY events do not start a second orientation
     * monitor.
     */
    public OrientationMonitor lifecycleHelper;
    /**
     * Only checked for null here: while it is null, pauseWebView pauses neither the web view nor
     * the controller.
     */
    public CastHandler fullscreenPending;
    public final JWPlayerView playerView;
    public final PlayerRouter router;
    public final L1_2 eventBus;
    public final FeatureFlags features;
    public final EventDispatcherAdapter analytics;
    public final Context context;
    public final JsExecutor jsExecutor;
    public final ObserverRegistry listeners;
    public final EngineProvider playerGroup;
    public final SessionParams sessionParams;
    public final SettingsCacheWrapper settingsCache;
    public final com.jwplayer.a.g_2 castClient;
    public final PlaybackController controllerGroup;
    public final Handler mainHandler;
    public final GuardedWebView webView;
    public final ListenerHandler playerEvents;
    /**
     * Set by pauseWebView and cleared by onHostResume; it gates both the resume and the extra
     * pause when casting ends.
     */
    public boolean isSetUp = false;
    /**
     * Copy of playbackState.state taken when pausing; onHostResume resumes playback only if it was
     * 3, the code PLAY sets.
     */
    public int playerState = 1;
    /**
     * pauseWebView skips the controller pause when this is 3; onHostResume puts it back to 0.
     */
    public int pendingState = 0;
    public final EventDispatcher dispatcher;
    public final EventDispatcher secondaryDispatcher;
    public final EventDispatcher tertiaryDispatcher;
    public final PlaybackState playbackState;
    public final AnalyticsSession jsBridgeHost;
    public final PlayerBridge fullscreenHelper;
    public final PlayerConfig mediaSession;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final ControlsContainerView controlsView;

    public PlayerPresenter(Context context, LifecycleEventDispatcher lifecycleEventDispatcher, Handler handler, GuardedWebView guardedWebView, JWPlayerView jWPlayerView, AdsConfig adsConfig, ListenerHandler listenerHandler, EventDispatcher playlistDispatcher, EventDispatcher eventDispatcher, EventDispatcher castDispatcher, EventDispatcher secondaryDispatcher, EventDispatcher tertiaryDispatcher, PlaybackState playbackState, PlayerConfig playerConfig, AnalyticsSession analyticsSession, PlayerBridge playerBridge, EventDispatcherAdapter eventDispatcherAdapter, SettingsCacheWrapper settingsCacheWrapper, FeatureFlags featureFlags, JsExecutor jsExecutor, L1_2 playerEventBus, SessionParams sessionParams, ObserverRegistry observerRegistry, ControlsContainerView controlsContainerView, PlayerRouter playerRouter, com.jwplayer.a.g_2 castClient, EngineProvider engineProvider, PlaybackController playbackController) {
        this.context = context;
        this.lifecycleDispatcher = lifecycleEventDispatcher;
        this.mainHandler = handler;
        this.webView = guardedWebView;
        this.playerView = jWPlayerView;
        this.playerEvents = listenerHandler;
        this.dispatcher = eventDispatcher;
        this.secondaryDispatcher = secondaryDispatcher;
        this.tertiaryDispatcher = tertiaryDispatcher;
        this.playbackState = playbackState;
        this.mediaSession = playerConfig;
        this.jsBridgeHost = analyticsSession;
        this.fullscreenHelper = playerBridge;
        this.analytics = eventDispatcherAdapter;
        this.settingsCache = settingsCacheWrapper;
        this.features = featureFlags;
        this.jsExecutor = jsExecutor;
        this.eventBus = playerEventBus;
        this.sessionParams = sessionParams;
        this.listeners = observerRegistry;
        this.controlsView = controlsContainerView;
        this.router = playerRouter;
        this.playerGroup = engineProvider;
        this.castClient = castClient;
        this.controllerGroup = playbackController;
        this.layoutRef = new app.layout.LayoutRef(jWPlayerView);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_STOP, this);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        castDispatcher.addListener(CastEventType.CAST, this);
        eventDispatcher.addListener(GeneralEventType.READY, this);
        // Joins the registry as an observer; onHostDestroy removes it again.
        observerRegistry.observers.add(this);
        // The tracker is wired by hand: an empty item list, the playlist dispatcher, destroy
        // notification and PLAYLIST_ITEM events.
        PlaylistItemTracker playlistItemTracker = new PlaylistItemTracker();
        playlistItemTracker.items = new ArrayList<>();
        playlistItemTracker.dispatcher = playlistDispatcher;
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, playlistItemTracker);
        playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, playlistItemTracker);
        // setup comes last because it reads jsExecutor, playbackState, router and the other fields
        // assigned above; without a playlist it does not run here.
        if (adsConfig.playlist != null) {
            setup(adsConfig);
        }
    }

    @Override
    public final void onHostResume() {
        // The resume is posted rather than run inline, so it runs on the handler's thread after
        // anything posted earlier, such as a pause.
        this.mainHandler.post(new LifecycleRunnable(this, 0));
        // Playback resumes only when a pause was recorded while the state was 3, and the record is
        // then cleared so a second resume does nothing. Example: a pause taken in state 4 leads to
        // no resume.
        if (this.isSetUp && this.playerState == 3) {
            this.controllerGroup.resume();
        }
        this.isSetUp = false;
        this.playerState = 1;
        this.pendingState = 0;
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        // When a cast session ends after a host pause was recorded, the local web view is paused
        // again.
        if (this.isSetUp && !castEvent.active) {
            pauseWebView();
        }
    }

    @Override
    public final void onHostDestroy() {
        // Leaves the registry first, then posts the destroy, so the destroy runs after any
        // lifecycle posts already queued.
        this.listeners.observers.remove(this);
        this.mainHandler.post(new LifecycleRunnable(this, 1));
    }

    @Override
    public final void onHostPause() {
        pauseWebView();
    }

    @Override
    public final void onReady() {
        JsExecutor jsExecutor = this.jsExecutor;
        // ready must be set before the replay below. Otherwise a() with queueing on would append
        // each replayed script to the very list being iterated, and the ArrayList iterator rejects
        // that with ConcurrentModificationException.
        jsExecutor.ready = true;
        // 0 is View.VISIBLE.
        this.controlsView.setVisibility(0);
        q_2 queue = jsExecutor.callQueue;
        // Replay keeps queue order and sends each script through the license check again; the list
        // is cleared afterwards.
        for (PendingScript pendingScript : (ArrayList<PendingScript>) queue.d) {
            ((JsExecutor) queue.b).a(pendingScript.script, true, pendingScript.features);
        }
        ((ArrayList) queue.d).clear();
        // Screen rotation is read from an Activity only; with any other context the first
        // orientation report is skipped.
        if (this.context instanceof Activity) {
            this.fullscreenHelper.setOrientation(ScreenUtils.toOrientation(ScreenUtils.getRotation((Activity) this.context)));
        }
        if (this.lifecycleHelper == null) {
            OrientationMonitor orientationMonitor = new OrientationMonitor();
            orientationMonitor.lastOrientation = -1;
            orientationMonitor.context = this.context;
            orientationMonitor.bridge = this.fullscreenHelper;
            this.lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, orientationMonitor);
            (orientationMonitor.listener = new OrientationListener(orientationMonitor, this.context, 0)).enable();
            this.lifecycleHelper = orientationMonitor;
        }
        // getActiveNetworkInfo returns null when no network is active, which counts as none.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        // Connection kind: 0 none, 1 other, 2 mobile, 3 wifi.
        int connection;
        if (activeNetworkInfo == null) {
            connection = 0;
        } else {
            // ConnectivityManager types: 0 is TYPE_MOBILE, 1 TYPE_WIFI, 4 and 5 the extra mobile
            // types (DUN, HIPRI); any other type, such as ethernet, counts as other.
            int type = activeNetworkInfo.getType();
            if (type != 0) {
                if (type == 1) {
                    connection = 3;
                } else if (type != 4 && type != 5) {
                    connection = 1;
                } else {
                    connection = 2;
                }
            } else {
                connection = 2;
            }
        }
        // The bridge uses its own numbering: other gives 0, none 1, wifi 2, mobile 3. Example: a
        // wifi network has type 1, becomes connection 3 and is sent as setNetworkType(2).
        if (connection == 1) {
            this.fullscreenHelper.setNetworkType(0);
        } else if (connection != 2) {
            if (connection != 3) {
                this.fullscreenHelper.setNetworkType(1);
            } else {
                this.fullscreenHelper.setNetworkType(2);
            }
        } else {
            this.fullscreenHelper.setNetworkType(3);
        }
        // One tracking call is made for each READY event.
        this.analytics.tracker.track("se");
    }

    public final void pauseWebView() {
        // Records that a pause happened and the state at that moment, for onHostResume to use.
        this.isSetUp = true;
        this.playerState = this.playbackState.state;
        // The web view pause is posted only while fullscreenPending is set.
        if (this.fullscreenPending != null) {
            this.mainHandler.post(new LifecycleRunnable(this, 2));
        }
        // This runs on every call, before the early return, so the page's stored mute entry is
        // removed from localStorage each time.
        this.webView.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);
        // The controller is paused only when fullscreenPending is set and pendingState is not 3.
        if (this.fullscreenPending == null || this.pendingState == 3) {
            return;
        }
        this.controllerGroup.pause();
    }

    public final void setFullscreen(boolean fullscreen) {
        PlayerConfig playerConfig = this.mediaSession;
        // The PlayerConfig is updated only when it has a fullscreen state and the value actually
        // changes, so repeated calls post nothing; the script after the block is sent either way.
        if ((FullscreenState) playerConfig.fullscreenState != null && fullscreen != playerConfig.fullscreen) {
            playerConfig.fullscreen = fullscreen;
            ((Handler) playerConfig.handler).post(new FlagRunnable(2, playerConfig, fullscreen));
        }
        JWPlayerView jWPlayerView = this.playerView;
        // When the player's state is 6, FULLSCREEN is also dispatched here to the two dispatchers.
        // The script that follows is always queued; for example, setFullscreen(true) sends
        // playerInstance.set('fullscreen', true);.
        if (((PlayerImpl) jWPlayerView.getPlayer()).playbackState.state == 6) {
            this.secondaryDispatcher.dispatch(FullscreenEventType.FULLSCREEN, new FullscreenEvent(jWPlayerView.getPlayer(), fullscreen));
            this.tertiaryDispatcher.dispatch(FullscreenEventType.FULLSCREEN, new FullscreenEvent(jWPlayerView.getPlayer(), fullscreen));
        }
        ((PlayerBridge) this.eventBus.c).executor.a("playerInstance.set('fullscreen', " + fullscreen + ");", true, new Feature[0]);
    }

    public final void setup(AdsConfig adsConfig) {
        // The caller's config is not changed in place; the builder produces a new one.
        ConfigBuilder configBuilder = new ConfigBuilder(adsConfig);
        com.jwplayer.a.g_2 client = this.castClient;
        // Cast settings are added only when a client exists and its a() returns true.
        if (client != null && client.a()) {
            configBuilder.withCast(this.castClient.a.a());
        }
        AdsConfig config = configBuilder.build();
        // Features are taken from the built config before IMA adaptation and travel with the setup
        // script to the license check.
        Feature[] requiredFeatures = FeatureEditions.featuresFor(config);
        // Clearing ready makes scripts queued from now on wait for the next READY; the setup
        // script itself is sent with queueing off.
        this.jsExecutor.ready = false;
        // config must be stored before playbackState.reset() below, which reads playlist and mute
        // from it.
        this.playbackState.config = config;
        ((PlaybackEngine) this.playerGroup.get()).reset();
        this.playbackState.reset();
        PlayerRouter playerRouter = this.router;
        // Routing left pending from an earlier setup is dropped, then the new router config is
        // applied if there is one.
        playerRouter.pending = null;
        if (config.getRouterConfig() != null) {
            playerRouter.apply(config.getRouterConfig());
        }
        // Module presence is looked up once and then cached on the enum.
        ModuleType ima = ModuleType.IMA;
        // Only a true result is cached, so a missing module is looked up again on every setup.
        if (!ima.available) {
            ima.available = ClassLookup.exists("com.jwplayer.modules.ImaModuleIndicator");
        }
        boolean imaAvailable = ima.available;
        ModuleType chromecast = ModuleType.CHROMECAST;
        if (!chromecast.available) {
            chromecast.available = ClassLookup.exists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean chromecastAvailable = chromecast.available;
        if (imaAvailable) {
            // The adapted config, not the built one, is what the setup JSON and the SETUP event
            // receive.
            config = ImaConfigAdapter.adapt(config);
        }
        // The JSON is built from the config, the session, settings and feature flags and the two
        // module flags; the VPAID callback registration is joined after the setup call.
        String script = StringJoin.join(Concat.of("playerInstance.setup(", AppGlobals.buildSetupJson(config, this.jsBridgeHost, this.settingsCache, this.features, this.sessionParams, imaAvailable, chromecastAvailable), ");"), "vpaidAdSkipWorkaround.registerCallback();");
        // SETUP is dispatched before the script is sent or parked.
        this.dispatcher.dispatch(GeneralEventType.SETUP, new SetupEvent(this.playerView.getPlayer(), config));
        JsExecutor jsExecutor = this.jsExecutor;
        // With no license key yet, the script is parked in callQueue.c, replacing anything parked
        // there before, because a() would read the key's edition; with a key it goes straight to
        // the license check.
        if (jsExecutor.pendingCall == null) {
            jsExecutor.callQueue.c = new PendingScript(script, requiredFeatures);
        } else {
            jsExecutor.a(script, false, requiredFeatures);
        }
    }

    // The player view's viewport state.
    public final app.layout.LayoutRef layoutRef;
}
