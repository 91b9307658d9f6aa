/*
 * Connects one player instance to its event channels and to the host's lifecycle. The constructor
 * stores the emitters and collaborators, subscribes to resume, pause and destroy, and gives each
 * dispatcher adapter a fresh "se" counter. dispatchEvent turns an incoming event type into a code
 * through EventCodes and EventCodeMap and emits it on one channel. The public API methods read
 * position and duration from the shared PlaybackState, pass script command strings to the
 * presenter, or register the app's listeners on those same channels. Setup runs from PlayerConfig
 * into SetupConfig, is validated and stored in the model, then goes to the media task, the UI
 * group state and the presenter, posting to another thread when the caller is not on the main
 * looper. Pause and resume add paused time to the counters, and destroy sets the released flag,
 * which makes later setup calls return early, and tears down components and the session delegate.
 */
package app.player.bridge;

import app.dispatch.DispatchRunnable;
import app.dispatch.MediaTask;
import dispatch.SetupRunnable;
import dispatch.SetupState;
import dispatch.UiGroupState;

import app.player.PlaybackState;
import app.player.PlayerPresenter;

import app.player.media.PlayerStateListener;

import app.playback.PlayerComponent;

import app.task.ListenerRegistryHandler;


import eventbus.ListenerRegistry;
import emitter.PlaybackEventEmitter2;
import emitter.PlayerEventEmitter;

import eventtypes.AdvertisingEventType;
import eventtypes.AudioEventType;
import eventtypes.BufferEventType;
import eventtypes.CaptionEventType;
import eventtypes.CaptionsEventType;
import eventtypes.CastEventType;
import eventtypes.ControlsEventType;
import eventtypes.GeneralEventType;
import eventtypes.MetadataEventType;
import eventtypes.PipEventType;
import eventtypes.PlaybackControlType;
import eventtypes.PlayerEventType;
import eventtypes.PlaylistEventType;
import eventtypes.QualityEventType;
import eventtypes.SeekEventType;
import eventtypes.ViewabilityEventType;
import eventtypes.VolumeEventType;

import handle.SessionHandle;

import display.PlayerConfig;

import app.controls.ControllerGroup;

import session.PlayerDelegate;
import lifecycle.PlayerLifecycleObserver;

import ads.AdsEventHandler;

import metrics.EventCounter;
import dispatch.EventDispatcherAdapter;

import config.SetupConfig;
import config.SetupConfigBuilder;
import config.UiGroupConfig;

import render.ControlsUpdater;

import lifecycle.DestroyListener;
import lifecycle.LifecycleEvent;
import lifecycle.PauseListener;
import lifecycle.ResumeListener;

import ui.ControlElement;
import media.MediaSource2;

import cast.CastHandler;

import data.ErrorInfo;
import data.EventData;

import text.StringUtils;

import ui.HeaderBinding;

import app.settings.SettingsCacheWrapper;

import util.EventCodes;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Forwards player lifecycle events to the registered event dispatchers and
 * routes player events to their event channels. Manages player components,
 * media session, and event routing for a single player instance.
 */
public final class PlayerEventBridge extends core.PlayerImpl
        implements ResumeListener, PauseListener, DestroyListener, MediaSource2
{
    public final HeaderBinding analytics;
    public final ListenerRegistry playlistTracker;
    public final ListenerRegistry playlistItemTracker;
    /**
     * Holds the dispatcher adapters that pause and resume update. A CopyOnWriteArraySet is
     * iterated over a snapshot, so an adapter added during a loop does not throw
     * ConcurrentModificationException, and adding the same adapter twice keeps a single entry.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final PlayerConfig playerConfig;
    /**
     * Shared playback state. It is read for rateLocked, position and duration, and
     * setup(SetupConfig) writes its config field. The constructor also stores it as playbackState.
     */
    public final PlaybackState model;

    /**
     * Must run before any other method, because it registers the lifecycle observers and seeds the
     * counters. Fields declared further down are still final and are all assigned here.
     */
    public PlayerEventBridge
            (LifecycleEventDispatcher dispatcher, Handler handler, JWPlayerView playerView, PlayerPresenter itemListener,
             android.support.v4.media.session.q_2 sessionHolder, PlaybackState model, PlayerConfig playerConfig, AdsEventHandler adsEventHandler,
             SettingsCacheWrapper settingsCache, PlayerLifecycleObserver lifecycleObserver, EventDispatcherAdapter eventDispatcherAdapter, PlayerStateListener playlistSource,
             ListenerRegistryHandler logger, ListenerRegistry playlistTracker, PlayerEventEmitter playerEvents, PlaybackEventEmitter2 adEvents, PlaybackEventEmitter2 audioEvents,
             PlaybackEventEmitter2 metadataEvents, PlaybackEventEmitter2 captionEvents, PlaybackEventEmitter2 controlEvents, PlayerEventEmitter metaEvents, PlaybackEventEmitter2 playlistEvents,
             PlaybackEventEmitter2 qualityEvents, PlaybackEventEmitter2 playbackEvents, PlaybackEventEmitter2 visibilityEvents, PlayerEventEmitter seekEvents, ListenerRegistry playlistItemTracker,
             PlaybackEventEmitter2 volumeEvents, PlaybackEventEmitter2 setupEvents, PlaybackEventEmitter2 displayEvents, PlaybackEventEmitter2 extensionEvents, MediaTask playerState,
             android.support.v4.media.session.q_2 mediaSession, CastHandler lifecycleTracker, PlayerDelegate sessionManager, ControllerGroup rateController, HeaderBinding analytics)
    {
        this.handler = handler;
        this.playerView = playerView;
        this.itemListener = itemListener;
        this.model = model;
        this.playbackState = model;
        this.playerConfig = playerConfig;
        this.analytics = analytics;
        this.playlistSource = playlistSource;
        this.logger = logger;
        this.playlistTracker = playlistTracker;
        this.playerEvents = playerEvents;
        this.metaEvents = metaEvents;
        this.adEvents = adEvents;
        this.audioEvents = audioEvents;
        this.metadataEvents = metadataEvents;
        this.captionEvents = captionEvents;
        this.controlEvents = controlEvents;
        this.playlistEvents = playlistEvents;
        this.qualityEvents = qualityEvents;
        this.playbackEvents = playbackEvents;
        this.visibilityEvents = visibilityEvents;
        this.seekEvents = seekEvents;
        this.playlistItemTracker = playlistItemTracker;
        this.volumeEvents = volumeEvents;
        this.setupEvents = setupEvents;
        this.displayEvents = displayEvents;
        this.extensionEvents = extensionEvents;
        this.playerState = playerState;
        this.mediaSession = mediaSession;
        this.lifecycleTracker = lifecycleTracker;
        this.sessionManager = sessionManager;
        this.rateController = rateController;
        // Built from the same playerState, playerEvents, adEvents and logger passed in here, so
        // the PiP handler reports on the channels this bridge emits on.
        this.pipHandler = new PipHandler(playerState, (dispatch.EventDispatcher) playerEvents, (dispatch.EventDispatcher) adEvents, logger);

        // After these three registrations the dispatcher calls onResume, onPause and onDestroy
        // below. Nothing in this class removes them again.
        dispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        dispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        dispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        // Posted to the handler rather than run inline, so action 11 runs on the handler's thread
        // after the constructor returns.
        handler.post(new DispatchRunnable(sessionHolder, 11));
        // At this point the set has just been created, so the loop below visits only this one
        // adapter.
        listeners.add(eventDispatcherAdapter);
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
        {
            EventDispatcherAdapter adapter = (EventDispatcherAdapter)iterator.next();
            // put replaces any counter already stored under "se", so the adapter's "se" timing
            // restarts from a new EventCounter for each bridge built around it.
            EventCounter eventCounter = new EventCounter("se");
            adapter.registry.counters.put("se", eventCounter);
        }
    }
    /**
     * Only its Object fields are used, each cast to the type the code needs, such as MediaTask,
     * UiGroupState or Handler.
     */
    public final android.support.v4.media.session.q_2 mediaSession;
    /** The picture-in-picture handler that DispatchRunnable case 12 binds to the controls. */
    public final PipHandler pipHandler;
    public final CastHandler lifecycleTracker;
    public final PlayerDelegate sessionManager;
    public final PlayerPresenter itemListener;

    /**
     * Re-attaches the two trackers that onDestroy detaches, then adds the paused time to every
     * counter.
     */
    @Override
    public void onResume()
    {
        PlayerStateListener playerStateListener = playlistSource;
        playerStateListener.stateListeners.add(playlistTracker);
        playerStateListener.stateListeners.add(playlistItemTracker);
        // Add the time spent paused to every counter.
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
        {
            EventDispatcherAdapter eventDispatcherAdapter = (EventDispatcherAdapter)iterator.next();
            // A startedAt of 0 means onPause has never stamped this adapter, so there is no paused
            // time to add and its counters are left as they are.
            if (eventDispatcherAdapter.startedAt > 0L)
            {
                // elapsedRealtime is monotonic and keeps counting during deep sleep. For example,
                // a pause stamped at 10,000 ms and a resume at 13,500 ms gives 3,500 ms, which is
                // added to each counter's elapsedTime.
                long pausedMillis = SystemClock.elapsedRealtime() - eventDispatcherAdapter.startedAt;
                Iterator counterIterator = eventDispatcherAdapter.registry.counters.entrySet().iterator();
                while (counterIterator.hasNext())
                {
                    EventCounter eventCounter = (EventCounter)((Map.Entry)counterIterator.next()).getValue();
                    eventCounter.elapsedTime = eventCounter.elapsedTime + pausedMillis;
                }
            }
        }
    }

    /**
     * Only stamps the time. onResume uses this stamp to work out how long the player was paused.
     */
    @Override
    public void onPause()
    {
        for (Iterator iterator = listeners.iterator(); iterator.hasNext();)
        {
            EventDispatcherAdapter eventDispatcherAdapter = (EventDispatcherAdapter)iterator.next();
            eventDispatcherAdapter.startedAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Calls are silently ignored while the model has rateLocked set. Otherwise the rate goes
     * unchanged to the controller group, which does its own range checks if any.
     */
    public void setPlaybackRate(double rate)
    {
        if (model.rateLocked)
        {
            return;
        } else
        {
            rateController.setPlaybackRate(rate);
            return;
        }
    }

    /**
     * Entry point for both setup overloads. It returns at once after onDestroy, because released
     * is never cleared.
     */
    public void setup(SetupConfig config)
    {
        if (released)
        {
            return;
        }
        // The builder starts as a copy of the caller's config, so the validation below changes
        // only the builder's copy of platformId and never config itself.
        SetupConfigBuilder builder = new SetupConfigBuilder(config);
        String platformId = config.platformId;
        // IDs must be exactly 8 alphanumeric characters; anything else is dropped with a warning.
        if (!TextUtils.isEmpty(platformId))
        {
            // Both checks must hold. "abc12345" passes. "abc-1234" fails the pattern, and "abc123"
            // fails the length. An empty or null ID skips this block, so the builder keeps
            // whatever the config had.
            if (platformId != null && platformId.matches("^[a-zA-Z0-9]*$") && platformId.length() == 8)
            {
                builder.platformId = platformId;
            } else
            {
                String message = StringUtils.concat(platformId,
                        " is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.");
                // A rejected ID is cleared instead of failing setup, so setup goes on without a
                // platform ID.
                builder.platformId = null;
                ErrorInfo errorInfo = new ErrorInfo(null, message, -1);
                // The ErrorInfo carries no exception and the code -1. It goes through the logger
                // as a WARNING rather than through dispatchEvent.
                logger.report(PlayerEventType.WARNING, errorInfo);
            }
        }
        SetupConfig validated = builder.build();
        // A second build from the validated config gives the object that is shared from here on:
        // the model, the media task and the presenter all get this same copy.
        SetupConfig copy = new SetupConfigBuilder(validated).build();
        model.config = copy;
        android.support.v4.media.session.q_2 session = mediaSession;
        MediaTask task = (MediaTask) session.b;
        SetupState state = task.state;
        // Both flags are cleared before the task is set up again, so state left over from an
        // earlier setup does not carry into the new one.
        state.prepared = false;
        state.started = false;
        // On the main thread the task is set up at once. From any other thread a SetupRunnable is
        // posted to the task's own handler, and this method goes on without waiting for it.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            task.setup(copy);
        } else
        {
            SetupRunnable setupRunnable = new SetupRunnable(0, task, copy);
            task.handler.post(setupRunnable);
        }
        // Collect the UI groups enabled in the config.
        UiGroupConfig uiConfig = copy.uiConfig;
        // Each ControlElement is added only if its flag in the UI config is set. A config with
        // every flag off gives an empty set.
        HashSet set = new HashSet();
        if (uiConfig.overlay)
        {
            set.add(ControlElement.OVERLAY);
        }
        if (uiConfig.controlbar)
        {
            set.add(ControlElement.CONTROLBAR);
        }
        if (uiConfig.centerControls)
        {
            set.add(ControlElement.CENTER_CONTROLS);
        }
        if (uiConfig.nextUp)
        {
            set.add(ControlElement.NEXT_UP);
        }
        if (uiConfig.sideSeek)
        {
            set.add(ControlElement.SIDE_SEEK);
        }
        if (uiConfig.logoView)
        {
            set.add(ControlElement.LOGO_VIEW);
        }
        if (uiConfig.error)
        {
            set.add(ControlElement.ERROR);
        }
        if (uiConfig.playlist)
        {
            set.add(ControlElement.PLAYLIST);
        }
        if (uiConfig.settingsMenu)
        {
            set.add(ControlElement.SETTINGS_MENU);
        }
        if (uiConfig.qualitySubmenu)
        {
            set.add(ControlElement.SETTINGS_QUALITY_SUBMENU);
        }
        if (uiConfig.captionsSubmenu)
        {
            set.add(ControlElement.SETTINGS_CAPTIONS_SUBMENU);
        }
        if (uiConfig.playbackSubmenu)
        {
            set.add(ControlElement.SETTINGS_PLAYBACK_SUBMENU);
        }
        if (uiConfig.audiotracksSubmenu)
        {
            set.add(ControlElement.SETTINGS_AUDIOTRACKS_SUBMENU);
        }
        if (uiConfig.playerControlsContainer)
        {
            set.add(ControlElement.PLAYER_CONTROLS_CONTAINER);
        }
        if (uiConfig.castingMenu)
        {
            set.add(ControlElement.CASTING_MENU);
        }
        if (uiConfig.chapters)
        {
            set.add(ControlElement.CHAPTERS);
        }
        if (uiConfig.adsControl)
        {
            set.add(ControlElement.ADS_CONTROL);
        }
        UiGroupState groupState = (UiGroupState) session.d;
        // The set is assigned before the controls are updated, so the updates below read the new
        // groups.
        groupState.groups = set;
        ControlsUpdater updater = new ControlsUpdater();
        // Same main-thread split as above. On the main thread every ControlElement value is
        // updated inline through the static update, and the updater instance is not used.
        // Otherwise a DispatchRunnable carrying the updater is posted.
        if (Looper.myLooper() == Looper.getMainLooper())
        {
            ControlElement[] elements = ControlElement.values();
            int length = elements.length;
            for (int i = 0; i < length; i++)
            {
                ControlsUpdater.update(groupState, elements[i]);
            }
        } else
        {
            DispatchRunnable updateRunnable = new DispatchRunnable(session, updater);
            ((Handler) session.c).post(updateRunnable);
        }
        // Runs on the caller's thread even when the task setup and control updates were posted, so
        // the presenter may see the config before they have run.
        itemListener.setup(copy);
    }

    /**
     * Order matters: released is set first so setup calls that arrive during teardown return
     * early. Components are released before the map is cleared, so each one is released before it
     * is dropped.
     */
    @Override
    public void onDestroy()
    {
        released = true;
        // Action 12 is posted, not run inline, so it happens on the handler's thread after this
        // method returns.
        DispatchRunnable releaseRunnable = new DispatchRunnable(this, 12);
        handler.post(releaseRunnable);
        PlayerStateListener playerStateListener = playlistSource;
        playerStateListener.stateListeners.remove(playlistTracker);
        playerStateListener.stateListeners.remove(playlistItemTracker);
        MediaTask task = (MediaTask) mediaSession.b;
        // Each component in the task's map is released and the map is then emptied. A later
        // onDestroy would find nothing left to release here.
        for (PlayerComponent component : (Collection<PlayerComponent>) task.components.values())
        {
            component.release();
        }
        task.components.clear();
        PlayerDelegate delegate = sessionManager;
        SessionHandle session = delegate.session;
        // getController is called only when a session exists, and its result is not kept.
        if (session != null)
        {
            session.getController();
        }
        // The delegate is removed from its owner's observers before owner is set to null, because
        // the removal needs the owner reference.
        delegate.owner.observers.remove(delegate);
        delegate.owner = null;
        delegate.session = null;
    }

    public final Handler handler;
    public final JWPlayerView playerView;
    public final ControllerGroup rateController;
    /**
     * Set only by onDestroy and read only by setup(SetupConfig). It is never reset, so a destroyed
     * bridge stays inert for setup.
     */
    public boolean released;
    public final PlaybackEventEmitter2 setupEvents;
    public final PlaybackEventEmitter2 displayEvents;
    public final PlaybackEventEmitter2 extensionEvents;
    public final MediaTask playerState;
    public final ListenerRegistryHandler logger;
    public final PlayerStateListener playlistSource;
    public final PlayerEventEmitter playerEvents;
    public final PlaybackEventEmitter2 adEvents;
    public final PlaybackEventEmitter2 audioEvents;
    public final PlaybackEventEmitter2 metadataEvents;
    public final PlaybackEventEmitter2 captionEvents;
    public final PlaybackEventEmitter2 controlEvents;
    public final PlayerEventEmitter metaEvents;
    public final PlaybackEventEmitter2 playlistEvents;
    public final PlaybackEventEmitter2 qualityEvents;
    public final PlaybackEventEmitter2 playbackEvents;
    public final PlaybackEventEmitter2 visibilityEvents;
    public final PlayerEventEmitter seekEvents;
    public final PlaybackEventEmitter2 volumeEvents;

    /**
     * Converts the event type in two steps: EventCodes.ordinal gives an index, and
     * EventCodeMap.codes maps that index to the switch code. Each case emits on one channel and
     * returns the emitter's result. The order of the case labels has no effect.
     */
    public final boolean dispatchEvent(int eventType, EventData eventData)
    {
        // The index is used directly into the codes array, so a type whose ordinal falls outside
        // the array throws ArrayIndexOutOfBoundsException before any switch case is reached.
        int eventCodeIndex = EventCodes.ordinal(eventType);
        int code = EventCodeMap.codes[eventCodeIndex];
        switch (code)
        {
            case 2: // '\002'
                return playbackEvents.emit(PlaybackControlType.CLOSE, eventData);

            case 3: // '\003'
                return playbackEvents.emit(PlaybackControlType.OPEN, eventData);

            case 1: // '\001'
                return playbackEvents.emit(PlaybackControlType.PLAY, eventData);

            case 4: // '\004'
                return captionEvents.emit(CaptionsEventType.CAPTION_TEXT, eventData);

            case 5: // '\005'
                return captionEvents.emit(CaptionsEventType.CAPTIONS_LIST, eventData);

            case 6: // '\006'
                return captionEvents.emit(CaptionsEventType.CAPTIONS_CHANGED, eventData);

            case 7: // '\007'
                return metaEvents.emit(MetadataEventType.META, eventData);

            case 8: // '\b'
                return metaEvents.emit(MetadataEventType.METADATA_CUE_PARSED, eventData);

            // Buffer events are routed to the metadata emitter, not to playerEvents. Code 30 below
            // sends a separate BUFFER on playerEvents.
            case 9: // '\t'
                return metadataEvents.emit(BufferEventType.BUFFER, eventData);

            case 10: // '\n'
                return controlEvents.emit(ControlsEventType.CONTROLS, eventData);

            case 11: // '\013'
                return controlEvents.emit(ControlsEventType.CONTROLBAR_VISIBILITY, eventData);

            case 12: // '\f'
                return playlistEvents.emit(PlaylistEventType.PLAYLIST_COMPLETE, eventData);

            case 13: // '\r'
                return playerEvents.emit(PlayerEventType.COMPLETE, eventData);

            case 14: // '\016'
                return controlEvents.emit(ControlsEventType.DISPLAY_CLICK, eventData);

            case 15: // '\017'
                return playerEvents.emit(PlayerEventType.FIRST_FRAME, eventData);

            case 16: // '\020'
                return seekEvents.emit(SeekEventType.SEEKED, eventData);

            case 17: // '\021'
                return playerEvents.emit(PlayerEventType.PLAYBACK_RATE_CHANGED, eventData);

            // Viewability goes out through the playlist item tracker registry rather than one of
            // the emitters.
            case 18: // '\022'
                return playlistItemTracker.emit(ViewabilityEventType.VIEWABLE, eventData);

            // Codes 22 and 23 send PiP open and close on the visibility channel. Codes 2 and 3
            // above send the playback control CLOSE and OPEN.
            case 22: // '\026'
                return visibilityEvents.emit(PipEventType.OPEN, eventData);

            case 23: // '\027'
                return visibilityEvents.emit(PipEventType.CLOSE, eventData);

            case 24: // '\030'
                return setupEvents.emit(GeneralEventType.READY, eventData);

            case 25: // '\031'
                return setupEvents.emit(GeneralEventType.SETUP_ERROR, eventData);

            case 26: // '\032'
                return playlistEvents.emit(PlaylistEventType.PLAYLIST, eventData);

            case 27: // '\033'
                return playlistEvents.emit(PlaylistEventType.PLAYLIST_ITEM, eventData);

            case 28: // '\034'
                return playerEvents.emit(PlayerEventType.PLAY, eventData);

            case 29: // '\035'
                return playerEvents.emit(PlayerEventType.PAUSE, eventData);

            case 30: // '\036'
                return playerEvents.emit(PlayerEventType.BUFFER, eventData);

            case 31: // '\037'
                return playerEvents.emit(PlayerEventType.IDLE, eventData);

            case 32: // ' '
                return playerEvents.emit(PlayerEventType.WARNING, eventData);

            case 33: // '!'
                return playerEvents.emit(PlayerEventType.ERROR, eventData);

            case 34: // '"'
                return seekEvents.emit(SeekEventType.SEEK, eventData);

            case 35: // '#'
                return seekEvents.emit(SeekEventType.TIME, eventData);

            case 36: // '$'
                return displayEvents.emit(CaptionEventType.CAPTION, eventData);

            case 37: // '%'
                return extensionEvents.emit(CastEventType.CAST, eventData);

            case 38: // '&'
                return qualityEvents.emit(QualityEventType.LEVELS, eventData);

            case 39: // '\''
                return qualityEvents.emit(QualityEventType.LEVELS_CHANGED, eventData);

            case 40: // '('
                return qualityEvents.emit(QualityEventType.VISUAL_QUALITY, eventData);

            case 41: // ')'
                return audioEvents.emit(AudioEventType.AUDIO_TRACKS, eventData);

            case 42: // '*'
                return volumeEvents.emit(VolumeEventType.MUTE, eventData);

            case 43: // '+'
                return volumeEvents.emit(VolumeEventType.VOLUME, eventData);

            case 44: // ','
                return audioEvents.emit(AudioEventType.AUDIO_TRACK_CHANGED, eventData);

            // Codes 45 through 66 all go to the ad channel, one AdvertisingEventType each, in
            // ascending order.
            case 45: // '-'
                return adEvents.emit(AdvertisingEventType.AD_BREAK_START, eventData);

            case 46: // '.'
                return adEvents.emit(AdvertisingEventType.AD_BREAK_END, eventData);

            case 47: // '/'
                return adEvents.emit(AdvertisingEventType.AD_BREAK_IGNORED, eventData);

            case 48: // '0'
                return adEvents.emit(AdvertisingEventType.AD_CLICK, eventData);

            case 49: // '1'
                return adEvents.emit(AdvertisingEventType.AD_COMPANIONS, eventData);

            case 50: // '2'
                return adEvents.emit(AdvertisingEventType.AD_LOADED, eventData);

            case 51: // '3'
                return adEvents.emit(AdvertisingEventType.AD_LOADED_XML, eventData);

            case 52: // '4'
                return adEvents.emit(AdvertisingEventType.AD_COMPLETE, eventData);

            case 53: // '5'
                return adEvents.emit(AdvertisingEventType.AD_ERROR, eventData);

            case 54: // '6'
                return adEvents.emit(AdvertisingEventType.AD_WARNING, eventData);

            case 55: // '7'
                return adEvents.emit(AdvertisingEventType.AD_IMPRESSION, eventData);

            case 56: // '8'
                return adEvents.emit(AdvertisingEventType.AD_META, eventData);

            case 57: // '9'
                return adEvents.emit(AdvertisingEventType.AD_PAUSE, eventData);

            case 58: // ':'
                return adEvents.emit(AdvertisingEventType.AD_PLAY, eventData);

            case 59: // ';'
                return adEvents.emit(AdvertisingEventType.AD_REQUEST, eventData);

            case 60: // '<'
                return adEvents.emit(AdvertisingEventType.AD_SCHEDULE, eventData);

            case 61: // '='
                return adEvents.emit(AdvertisingEventType.AD_SKIPPED, eventData);

            case 62: // '>'
                return adEvents.emit(AdvertisingEventType.AD_STARTED, eventData);

            case 63: // '?'
                return adEvents.emit(AdvertisingEventType.AD_TIME, eventData);

            case 64: // '@'
                return adEvents.emit(AdvertisingEventType.BEFORE_PLAY, eventData);

            case 65: // 'A'
                return adEvents.emit(AdvertisingEventType.BEFORE_COMPLETE, eventData);

            case 66: // 'B'
                return adEvents.emit(AdvertisingEventType.AD_VIEWABLE_IMPRESSION, eventData);

            // These three codes throw rather than return, so a caller sees an exception instead of
            // false.
            case 19: // '\023'
            case 20: // '\024'
            case 21: // '\025'
                throw new ClassCastException();

            // Codes with no case, such as 0 or anything above 66, emit nothing and return false.
            default:
                return false;
        }
    }



    // The SDK's public player interface (com.jwplayer.pub.api.JWPlayer, through MediaSource2) as the player view hands
    // it out: position and duration from the model, setup through setup(SetupConfig), commands to the web player, and
    // the app's listeners on the channel dispatchEvent routes each event type to.
    @Override
    public double getPosition()
    {
        return model.position;
    }

    @Override
    public double getDuration()
    {
        return model.duration;
    }

    /**
     * Builds a SetupConfig from the public config and runs the validated setup above. The licence
     * check then runs after that setup has been issued, even when setup returned early because the
     * bridge was released.
     */
    @Override
    public void setup(com.jwplayer.pub.api.configuration.PlayerConfig config)
    {
        SetupConfig setupConfig = new SetupConfig();
        // new ArrayList takes a copy, so later changes to config.playlist do not reach the player.
        // A null playlist throws NullPointerException here.
        setupConfig.playlist = new java.util.ArrayList(config.playlist);
        setupConfig.stretching = config.getStretching();
        setupConfig.uiConfig = config.uiConfig;
        // The original public config goes along whole as options, next to the fields copied out of
        // it.
        setupConfig.options = config;
        setup(setupConfig);
        // The licence, as DispatchRunnable case 11 loads it into the page: the SDK keeps it under "jw-license"; nothing
        // decodes it, so no edition is found (INVALID) and setup is refused on the player's error path, with the web
        // player's codes (100011 missing key, 100012 invalid key).
        android.content.Context context = playerView.getContext();
        // Returns the empty string when no value is stored, which skips decoding on the next line.
        String stored = context.getSharedPreferences("jw-prefs", android.content.Context.MODE_PRIVATE).getString("jw-license", "");
        // A stored value is Base64-decoded without line wrapping, then decrypted. A value that is
        // not valid Base64 makes Base64.decode throw IllegalArgumentException.
        byte[] decoded = stored.isEmpty() ? null : crypto.Xxtea.decrypt(android.util.Base64.decode(stored, android.util.Base64.NO_WRAP));
        // Only a null result is handled here. A non-null decoded array is not inspected further in
        // this method.
        if (decoded == null)
        {
            // The text comes from a string resource formatted with Edition.INVALID and is also
            // written to the Android error log.
            String message = context.getString(2132017414, license.Edition.INVALID);
            android.util.Log.e("LICENSE ERROR", message);
            // The error is sent through dispatchEvent, which reaches the app listeners only if
            // that event type's code maps to a case. The code passed depends only on whether a
            // stored value existed.
            dispatchEvent(33, new EventData(new com.jwplayer.pub.api.events.ErrorEvent(this, message, stored.isEmpty() ? 100011 : 100012)));
        }
    }

    @Override
    public void play()
    {
        // The command goes to the presenter as a fixed script string with the flag true. This
        // method does not check the model's state first.
        itemListener.jsExecutor.a("playerInstance.play();", true);
    }

    @Override
    public void pause()
    {
        itemListener.jsExecutor.a("playerInstance.pause();", true);
    }

    @Override
    public void seek(double position)
    {
        // The double is joined into the script through Java's string conversion. For example, 12.5
        // gives "playerInstance.seek(12.5);" and 30 gives "playerInstance.seek(30.0);".
        itemListener.jsExecutor.a("playerInstance.seek(" + position + ");", true);
    }

    /**
     * Registers the listener on the same emitter and event constant that dispatchEvent emits for
     * that event.
     */
    @Override
    public void addListener(com.jwplayer.pub.api.events.EventType type, com.jwplayer.pub.api.events.listeners.EventListeners.EventListener listener)
    {
        // Only the seven listed types are registered. Any other type falls through without a
        // default and the listener is dropped silently, and a null type throws
        // NullPointerException from the enum switch.
        switch (type)
        {
            case PLAY: ((dispatch.EventDispatcher) playerEvents).addListener(PlayerEventType.PLAY, listener); break;
            case PAUSE: ((dispatch.EventDispatcher) playerEvents).addListener(PlayerEventType.PAUSE, listener); break;
            case COMPLETE: ((dispatch.EventDispatcher) playerEvents).addListener(PlayerEventType.COMPLETE, listener); break;
            case ERROR: ((dispatch.EventDispatcher) playerEvents).addListener(PlayerEventType.ERROR, listener); break;
            case SEEK: ((dispatch.EventDispatcher) seekEvents).addListener(SeekEventType.SEEK, listener); break;
            case TIME: ((dispatch.EventDispatcher) seekEvents).addListener(SeekEventType.TIME, listener); break;
            case CONTROLBAR_VISIBILITY: ((dispatch.EventDispatcher) controlEvents).addListener(ControlsEventType.CONTROLBAR_VISIBILITY, listener); break;
        }
    }
}
