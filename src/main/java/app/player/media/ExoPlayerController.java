/*
 * Owns one media player for a host view: it builds the player for a source, rebuilds it when audio
 * output capabilities change, and releases it on destroy. startPlayback plays a completed offline
 * download read-only from a shared download cache, or else builds a streaming or progressive
 * source, optionally merged with sideloaded subtitle sources. The new player is then handed to the
 * surface handler and to each registered playback session. Host pause, resume and destroy events
 * drive the audio receiver and the isPaused and isDestroyed flags, which gate autoplay and player
 * creation. Video size, state and cue callbacks become tasks posted to UI handlers that resize the
 * video layer and update the subtitle view.
 */
package app.player.media;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.SubtitleView;
import androidx.media3.ui.R;
import androidx.media3.common.PlaybackException;

import com.google.android.gms.internal.measurement.L1_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import analytics.AnalyticsProvider;
import cache.CachedSourceFactory;
import androidx.media3.datasource.cache.Cache;
import captions.CaptionsController;
import androidx.media3.ui.CaptionStyleCompat;
import common.ContentTypes;
import common.TrackBuilder;
import controller.AdPlayListener;
import controller.ControlBarVisibilityListener;
import controller.PlayerAttachListener;
import converters.MediaItemConverter;
import datasource.ContextDataSourceFactory;
import datasource.DataSourceFactory;
import datasource.HttpDataSourceFactory;
import datasource.UpstreamDataSourceFactory;
import dispatch.EventDispatcher;
import download.DownloadManagerWrapper;
import app.player.util.PlayerUtils;
import downloadevents.DownloadListener;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import eventtypes.AdvertisingEventType;
import eventtypes.ControlsEventType;
import extractor.SignalLock;
import features.PlayerFeatures;
import lifecycle.LifecycleEvent;
import lifecycle.OnDestroyListener;
import lifecycle.OnPauseListener;
import lifecycle.OnResumeListener;
import listeners.PlayerErrorListener;
import listeners.PlayerStateListener;
import notifications.DownloadNotifier;
import payload.ActivityResultPayload;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import playlist.MediaTrack;
import registry.DownloadRegistry;
import render.VideoComponent;
import runnables.ScreenStateTask;
import schedule.MessageScheduler;
import session.ContentScheduler;
import session.PlaybackSession;
import sources.AssetDataSourceFactory;
import sources.MediaSourceUtils;
import app.player.PlaybackState;
import strings.QuoteUtils;
import surface.ResizeTask;
import surface.ScreenStateHandler;
import surface.StretchTask;
import tasks.DispatchTask;
import tracks.SideloadedTrack;
import useragent.UserAgentProvider;
import views.VisibilityReceiver;

/**
 * Implements the host lifecycle, player state, error, ad and control bar listener interfaces, so
 * one instance both owns the player and reacts to events about it. Its subscriptions are made in
 * the constructor and in startPlayback.
 */
public final class ExoPlayerController
        implements AudioCapabilitiesReceiver.Listener,
                OnPauseListener,
                OnResumeListener,
                OnDestroyListener,
                PlayerStateListener,
                PlayerErrorListener,
                AdPlayListener,
                ControlBarVisibilityListener,
                com.longtailvideo.jwplayer.player.i {

    /**
     * Shared by every controller. The constructor installs it as the process-wide default cookie
     * handler, so any HTTP stack that consults CookieHandler.getDefault() keeps server cookies for
     * later requests.
     */
    public static final CookieManager COOKIE_MANAGER = new CookieManager();

    /**
     * Static, so it is shared by all instances rather than kept per controller; releasePlayer
     * clears it.
     */
    public static boolean sPlaybackActive;

    /**
     * Mirrors whether audioCapabilitiesReceiver is registered, so register and unregister are each
     * called at most once per change of state.
     */
    public boolean audioRegistered;

    /** Current player, null while released. */
    public TrackSelectionController playerHolder;

    public SubtitleView subtitleView;
    /**
     * First child of subtitleView, padded by createSubtitleView and by onControlBarVisibility. It
     * stays null until the subtitle view is created, and while it is null the control bar handler
     * does nothing.
     */
    public View subtitleContentView;

    public String sourceUrl;
    /**
     * Copied from the playlist item's HTTP headers in startPlayback and passed to the network data
     * source factories for the main stream. It is left unchanged when the item is null.
     */
    public HashMap requestHeaders;
    public PlaylistItem mediaInfo;
    public ArrayList sideloadedTracks;
    /**
     * Set by onDestroy and never cleared; once it is true, startPlayback returns early without
     * building a player.
     */
    public boolean isDestroyed;

    /** Set while the host is paused so a new player does not start playing on its own. */
    public boolean isPaused;

    /**
     * Key used to look up a stored download. It is updated only when startPlayback receives a
     * non-null playlist item, so it can still hold the previous item's id.
     */
    public String mediaId;

    /** Listeners that are attached to every newly created player. */
    public final CopyOnWriteArraySet messageListeners = new CopyOnWriteArraySet<>();

    public final Context context;
    public final JWPlayerView playerView;
    /**
     * Main-thread handler that subtitle work is posted to and on which source load events are
     * delivered.
     */
    public final Handler mainHandler;
    /**
     * Supplies the playlist, the cross-protocol redirect setting and the state read on resume.
     */
    public final PlaybackState playbackState;
    public final ExoPlayerSettingImpl playerSettings;
    public final EventDispatcher eventBus;
    /**
     * Holds the video layer, pending seek, surface latch and current player for the surface side.
     * All of its UI tasks run through its own handler.
     */
    public final ScreenStateHandler surfaceController;
    public final AnalyticsProvider analyticsProvider;
    public final AudioCapabilitiesReceiver audioCapabilitiesReceiver;
    /**
     * Supplies the context for the download manager and the cache factory; onDestroy sets it to
     * null.
     */
    public PlayerFeatures playerFeatures;
    /**
     * Pixel offsets read from dimension resources. While the control bar is shown, the bottom
     * offset is added on top of subtitlePadding.
     */
    public final int subtitleBottomPadding;
    public final int subtitlePadding;

    static {
        // ACCEPT_ORIGINAL_SERVER accepts a cookie only when its domain matches the host that sent
        // it.
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        sPlaybackActive = false;
    }

    /**
     * Registers the audio capabilities receiver at once, installs the shared cookie manager, and
     * subscribes to ad-play, pause, resume and destroy events. As a result, callbacks can arrive
     * before any player exists, and handlers such as onAudioCapabilitiesChanged check for a null
     * player.
     */
    public ExoPlayerController(
            Context context,
            LifecycleEventDispatcher lifecycleDispatcher,
            JWPlayerView playerView,
            Handler mainHandler,
            PlaybackState playbackState,
            ExoPlayerSettingImpl playerSettings,
            EventDispatcher adEvents,
            EventDispatcher eventBus,
            ScreenStateHandler surfaceController,
            AnalyticsProvider analyticsProvider,
            PlayerFeatures playerFeatures) {
        this.context = context;
        this.playerView = playerView;
        this.mainHandler = mainHandler;
        this.playbackState = playbackState;
        this.playerSettings = playerSettings;
        this.eventBus = eventBus;
        this.surfaceController = surfaceController;
        this.analyticsProvider = analyticsProvider;
        this.audioCapabilitiesReceiver = new AudioCapabilitiesReceiver(context, this);
        this.playerFeatures = playerFeatures;
        setAudioReceiverEnabled(true);

        // The identity check avoids resetting the default when this or another controller has
        // already installed the same manager.
        if (CookieHandler.getDefault() != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }

        adEvents.addObserver(AdvertisingEventType.AD_PLAY, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        this.subtitleBottomPadding = context.getResources().getDimensionPixelOffset(z2c.begin.R.dimen.subtitle_controlbar_padding);
        this.subtitlePadding = context.getResources().getDimensionPixelOffset(z2c.begin.R.dimen.subtitle_padding);
    }

    @Override
    public final void onPlayerStateChanged(int playbackState, boolean playWhenReady) {
        // The task is posted only on entering READY with playWhenReady set; buffering, ended or
        // paused states do nothing here.
        if (playWhenReady && playbackState == Player.STATE_READY) {
            ScreenStateHandler holder = this.surfaceController;
            holder.handler.post(new ScreenStateTask(holder, 4, 5));
        }
    }

    /**
     * Computes the display aspect ratio from the video size and its pixel ratio, then posts a
     * resize or stretch task chosen by the configured stretching mode.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        ScreenStateHandler holder = this.surfaceController;
        int width = videoSize.width;
        int height = videoSize.height;
        float aspectRatio;
        // If either dimension is zero the ratio is 0, which avoids a division by zero. For
        // example, 1920x1080 at pixel ratio 1.0 gives about 1.778, and 1440x1080 at pixel ratio
        // 1.333 gives about 1.777.
        if (height != 0 && width != 0) {
            aspectRatio = width * videoSize.pixelWidthHeightRatio / height;
        } else {
            aspectRatio = 0.0f;
        }
        String stretching = holder.playerConfig.config.stretching;
        // A missing stretching setting behaves as uniform.
        if (stretching == null) {
            stretching = "uniform";
        }
        Handler uiHandler = holder.handler;
        // uniform and none share mode 0, fill uses mode 1, and exactfit posts a stretch task that
        // does not use the ratio. Any other string posts no task at all.
        switch (stretching) {
            case "uniform":
            case "none":
                uiHandler.post(new ResizeTask(holder, aspectRatio, 0));
                break;
            case "fill":
                uiHandler.post(new ResizeTask(holder, aspectRatio, 1));
                break;
            case "exactfit":
                uiHandler.post(new StretchTask(holder, 0));
                break;
            default:
                break;
        }
    }

    /**
     * Repeated calls with the same value do nothing, so pause, resume and destroy can call it
     * without registering twice or unregistering an unregistered receiver.
     */
    public final void setAudioReceiverEnabled(boolean enabled) {
        if (enabled && !this.audioRegistered) {
            this.audioCapabilitiesReceiver.register();
            this.audioRegistered = true;
        } else if (!enabled && this.audioRegistered) {
            this.audioCapabilitiesReceiver.unregister();
            this.audioRegistered = false;
        }
    }

    /** Hands a pending seek over to the player and clears it. */
    public final void applyPendingSeek() {
        // Does nothing unless a seek is pending. Otherwise the stored position is applied within
        // media item index 0 of the holder's player, if one exists.
        ScreenStateHandler holder = this.surfaceController;
        if (!holder.seekPending) {
            return;
        }
        TrackSelectionController currentPlayer = holder.player;
        if (currentPlayer != null) {
            currentPlayer.player.seekTo(0, holder.pendingSeekPosition);
        }

        // When no video layer exists yet, surface setup is requested here. startPlayback skips its
        // own setup while a seek is pending, so in that case this is where setup is posted.
        if (holder.surfaceView == null) {
            boolean useTextureView = holder.playerConfig.config.useTextureView;
            holder.handler.post(new DispatchTask(4, holder, useTextureView));
        }

        // Resetting the position to -1 and clearing the flag make a second call a no-op.
        holder.pendingSeekPosition = -1;
        holder.seekPending = false;
    }

    /** Render subtitles on top of the display. */
    public final void createSubtitleView() {
        // Set the layout parameters for the subtitles
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        CaptioningManager userCaptioning = null;
        // Must run on the main thread because it creates and attaches views; startPlayback calls
        // it directly only when already on the main looper.
        SubtitleView subtitles = new SubtitleView(context, null);
        this.subtitleView = subtitles;
        subtitles.setLayoutParams(layoutParams);

        float configFontScale = context.getResources().getConfiguration().fontScale;
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        float captionScale = 1.0f;
        // Chooses the caption scale. If the system font scale exceeds the effective caption scale
        // and that caption scale is the default 1.0, the result is 1.5; otherwise it is the user's
        // caption font scale when captioning is on, else 1.0. For example, font scale 1.3 with
        // captioning off gives 1.5, and font scale 1.3 with captioning on at 2.0 gives 2.0.
        pickScale:
        {
            if (configFontScale > (captioningManager != null && captioningManager.isEnabled()
                    ? captioningManager.getFontScale() : 1.0f)) {
                CaptioningManager current = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
                if ((current != null && current.isEnabled() ? current.getFontScale() : 1.0f) == 1.0) {
                    // System font is enlarged while the caption scale is left at its default
                    captionScale = 1.5f;
                    break pickScale;
                }
            }
            CaptioningManager current = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
            if (current != null && current.isEnabled()) {
                captionScale = current.getFontScale();
            }
        }

        // Fraction of the view height used for text: scale 1.0 gives 0.0533, 1.5 gives about
        // 0.080, and 2.0 gives 0.1066.
        float scale = captionScale * 0.0533f;

        // Assumes SubtitleView has a child at index 0. Padding goes on that child, and the same
        // reference is later adjusted for the control bar.
        View contentView = this.subtitleContentView = this.subtitleView.getChildAt(0);
        int padding = this.subtitlePadding;
        contentView.setPadding(padding, padding, padding, padding);

        // Apply the user's caption style if captioning is enabled
        CaptioningManager cm = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        // The user's colors are copied only when system captioning is enabled; otherwise
        // SubtitleView keeps its own style.
        if (cm != null && cm.isEnabled()) {
            userCaptioning = cm;
        }
        if (userCaptioning != null) {
            CaptioningManager.CaptionStyle captionStyle = userCaptioning.getUserStyle();
            // Foreground, background and edge colors come from the user's style, while window
            // color, edge type and typeface are fixed values.
            CaptionStyleCompat subtitleStyle =
                    new CaptionStyleCompat(
                            captionStyle.foregroundColor,
                            captionStyle.backgroundColor,
                            0,
                            1,
                            captionStyle.edgeColor,
                            Typeface.DEFAULT);
            this.subtitleView.setStyle(subtitleStyle);
        }

        SubtitleView view = this.subtitleView;
        view.setFractionalTextSize(scale);

        // If the content frame is not found, the view is built but never attached, so cues set on
        // it later are not shown.
        ViewGroup playerContainer = (FrameLayout) this.playerView.findViewById(R.id.exo_content_frame);
        if (playerContainer != null) {
            playerContainer.addView(this.subtitleView);
        }
    }

    @Override
    public final void onResume() {
        // State 1 posts a visible layer; any other state posts an invisible one.
        int visibility = this.playbackState.state == 1 ? View.VISIBLE : View.INVISIBLE;
        ScreenStateHandler holder = this.surfaceController;
        holder.handler.post(new ScreenStateTask(holder, visibility, 5));
        setAudioReceiverEnabled(true);
        // Clearing isPaused lets the next player built by startPlayback honor wasPlaying again.
        this.isPaused = false;
    }

    /**
     * Creates the player for the given source unless one already exists.
     *
     * @param sourceUrl media address
     * @param wasPlaying start playing once prepared
     * @param startTimeMs start playing position
     * @param extensionIndex source type, or -1 to infer it from the address
     * @param mediaInfo playlist item being played
     * @param playbackSpeed playback speed
     * @param sidecarTracks sideloaded tracks merged into the source
     * @param playerInitialized passed on to the surface setup
     */
    public final TrackSelectionHost startPlayback(
            String sourceUrl,
            boolean wasPlaying,
            long startTimeMs,
            int extensionIndex,
            PlaylistItem mediaInfo,
            float playbackSpeed,
            ArrayList sidecarTracks,
            boolean playerInitialized) {
        // Only one player exists at a time. While one exists it is returned unchanged and the new
        // source is ignored. After destroy, the current holder is returned, which is null once
        // released.
        if (this.isDestroyed || this.playerHolder != null) {
            return this.playerHolder;
        }

        this.sourceUrl = sourceUrl;
        // A null item keeps the previous mediaId and headers, which may come from an earlier call.
        if (mediaInfo != null) {
            this.mediaId = mediaInfo.mediaId;
            this.requestHeaders = mediaInfo.httpHeaders;
        }
        this.sideloadedTracks = sidecarTracks;
        this.mediaInfo = mediaInfo;

        // Wait for the compatible surface for ExoPlayer rendering
        ScreenStateHandler holder = this.surfaceController;
        // A fresh latch is created for each player. It is counted down only after the new player
        // is stored on the surface holder, so anything awaiting the latch sees that player.
        holder.surfaceLatch = new CountDownLatch(1);

        // Surface setup is posted to the holder's handler unless a layer already exists or a
        // pending seek will request setup from applyPendingSeek.
        if (holder.surfaceView == null && !holder.seekPending) {
            boolean useTextureView = holder.playerConfig.config.useTextureView;
            Runnable task = () -> ScreenStateHandler.setupSurface(holder, useTextureView, playerInitialized);
            holder.handler.post(task);
        }

        // Create subtitle view from the main ui thread
        if (this.subtitleView == null) {
            // Views must be created on the main thread; off it, an action with code 0 is posted to
            // mainHandler instead.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createSubtitleView();
            } else {
                this.mainHandler.post(new DelayedAction(this, 0));
            }
        }

        List playlist = this.playbackState.config.playlist;
        if (playlist != null) {
            for (PlaylistItem item : (List<PlaylistItem>) playlist) {
                String itemFile = item.file;
                if (itemFile != null) {
                    itemFile.equalsIgnoreCase(sourceUrl);
                }
                List sources = item.sources;
                if (sources == null) {
                    sources = new ArrayList<>();
                }
                for (MediaTrack track : (List<MediaTrack>) sources) {
                    String trackFile = track.file;
                    if (trackFile != null) {
                        trackFile.equalsIgnoreCase(sourceUrl);
                    }
                }
            }
        }

        // Builds a HLS/DASH/SmoothStreaming/Progressive MediaSource accordingly
        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
        // The shared HTTP factory is also used for license requests, and both source branches
        // below use this same DRM provider.
        drmProvider.setDrmHttpDataSourceFactory(PlayerUtils.getSharedInstance());

        // A null redirect setting counts as false.
        Boolean redirectSetting = this.playbackState.config.crossProtocolRedirects;
        boolean allowCrossProtocolRedirects;
        if (redirectSetting != null) {
            allowCrossProtocolRedirects = redirectSetting;
        } else {
            allowCrossProtocolRedirects = false;
        }

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this.context).build();
        LoadControl loadControl = this.playerSettings.getLoadControl();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);
        MediaEventListener mediaEventListener = new MediaEventListener(this.analyticsProvider);
        String downloadId = this.mediaId;
        Context hostContext = this.playerFeatures.context;

        ActivityResultPayload registryEntry;
        // Creates the process-wide download manager once, under the registry class lock, so
        // concurrent first calls build only one. Later calls reuse the stored entry. Downloads run
        // on a fixed pool of 6 threads.
        synchronized (DownloadRegistry.class) {
            registryEntry = DownloadRegistry.instance;
            if (registryEntry == null) {
                DownloadManager downloadManager = new DownloadManager(
                        hostContext,
                        PlayerUtils.getDatabaseProvider(hostContext),
                        PlayerUtils.getDownloadCache(hostContext),
                        PlayerUtils.getSharedInstance(),
                        Executors.newFixedThreadPool(6));
                PlayerUtils.getSharedInstance();
                new DefaultRenderersFactory(hostContext.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                Context notifierContext = hostContext.getApplicationContext();
                DownloadNotificationHelper notificationHelper =
                        new DownloadNotificationHelper(hostContext.getApplicationContext(), "download_channel");
                new DownloadNotifier(notifierContext, notificationHelper, downloadManager);
                new DefaultRenderersFactory(hostContext.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);
                PlayerUtils.getSharedInstance();
                hostContext.getString(z2c.begin.R.string.download_notification_title);
                hostContext.getString(z2c.begin.R.string.download_notification_text);
                downloadManager.addListener(new DownloadListener());
                registryEntry = new ActivityResultPayload(new DownloadManagerWrapper(downloadManager), 11);
                DownloadRegistry.instance = registryEntry;
            }
        }

        // Downloads are reloaded on every call and looked up by mediaId. Only a download in the
        // COMPLETED state is played from the cache; any other state, or no entry, takes the
        // network path.
        DownloadManagerWrapper downloadsWrapper = (DownloadManagerWrapper) registryEntry.value;
        downloadsWrapper.loadDownloads();
        Download download = (Download) downloadsWrapper.downloads.get(downloadId);
        ExoPlayer player;
        if (download != null && download.state == Download.STATE_COMPLETED) {
            // Play the finished download from the cache
            Context playerContext = this.context;
            DownloadRequest request = download.request;
            MediaItem mediaItem;
            // Without a playlist item no media item is built for the cached download.
            if (mediaInfo == null) {
                mediaItem = null;
            } else {
                // Starts from the item's own media item, then overrides id, URI, MIME type, cache
                // key and stream keys with the download request's values so cache reads match what
                // was stored.
                MediaItem.Builder itemBuilder = MediaSourceUtils.getMediaItem(mediaInfo).buildUpon();
                itemBuilder.setMediaMetadata(new MediaMetadata.Builder().setTitle(mediaInfo.title).build());
                itemBuilder.setMediaId(request.id);
                itemBuilder.setUri(request.uri);
                itemBuilder.setTag(mediaInfo);
                itemBuilder.setMimeType(request.mimeType);
                itemBuilder.setCustomCacheKey(request.customCacheKey);
                itemBuilder.setStreamKeys(request.streamKeys);
                ArrayList subtitles = new ArrayList<>();
                mediaInfo.getTracks();
                // Only sideloaded tracks whose kind is 1 become subtitle configurations; with no
                // tracks the list stays empty.
                if (!mediaInfo.getTracks().isEmpty()) {
                    subtitles = new ArrayList<>();
                    for (SideloadedTrack track : (List<SideloadedTrack>) mediaInfo.getTracks()) {
                        if (track.getKind() == 1) {
                            subtitles.add(MediaItemConverter.toSubtitleConfiguration(track));
                        }
                    }
                }
                itemBuilder.setSubtitleConfigurations(subtitles);
                // A stored key set id is attached so the offline license saved with the download
                // is reused; without one, no DRM configuration is set.
                if (request.keySetId != null) {
                    itemBuilder.setDrmConfiguration(
                            new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                                    .setKeySetId(request.keySetId)
                                    .build());
                }
                mediaItem = itemBuilder.build();
            }

            // The player is bound to the main looper, so it has to be used from the main thread
            // and its callbacks arrive there.
            ExoPlayer.Builder builder = new ExoPlayer.Builder(playerContext)
                    .setLooper(Looper.getMainLooper())
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl);
            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(playerContext);
            Context cacheContext = this.playerFeatures.context;
            CachedSourceFactory cacheFactory;
            // The cache-reading factory is created once per process, under the PlayerUtils class
            // lock, and then shared. It reads the download cache read-only, and
            // FLAG_IGNORE_CACHE_ON_ERROR makes it bypass the cache after a cache error.
            synchronized (PlayerUtils.class) {
                cacheFactory = PlayerUtils.cacheDataSourceFactory;
                if (cacheFactory == null) {
                    Context applicationContext = cacheContext.getApplicationContext();
                    UpstreamDataSourceFactory upstreamFactory =
                            new UpstreamDataSourceFactory(applicationContext, PlayerUtils.getSharedInstance());
                    Cache downloadCache = PlayerUtils.getDownloadCache(applicationContext);
                    cacheFactory = new CachedSourceFactory();
                    cacheFactory.cache = downloadCache;
                    cacheFactory.upstreamFactory = upstreamFactory;
                    cacheFactory.readOnly = true;
                    cacheFactory.flags = CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR;
                    PlayerUtils.cacheDataSourceFactory = cacheFactory;
                }
            }
            player = builder
                    .setMediaSourceFactory(mediaSourceFactory.setDataSourceFactory(cacheFactory).setDrmSessionManagerProvider(drmProvider))
                    .setRenderersFactory(new DefaultRenderersFactory(playerContext.getApplicationContext()).setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF))
                    .build();
            player.setMediaItem(mediaItem);
            player.prepare();
        } else {
            Context sourceContext = this.context;
            Uri uri = Uri.parse(sourceUrl);
            boolean isPreparationEnabled = this.playerSettings.isChunkLessPreparationEnabled();
            HashMap headers = this.requestHeaders;
            Handler handler = this.mainHandler;
            // -1 means infer the type from the URI. Inferred 0 becomes index 1 (the DASH case),
            // inferred 1 becomes 0 (SmoothStreaming), 2 stays 2 (HLS), and anything else becomes 3
            // (progressive). A caller-supplied index outside 0 to 3 reaches the default case and
            // throws IllegalStateException.
            if (extensionIndex == -1) {
                extensionIndex = ContentTypes.inferContentType(uri);
                if (extensionIndex != 0) {
                    if (extensionIndex != 1) {
                        if (extensionIndex == 2) {
                            extensionIndex = 2;
                        } else {
                            extensionIndex = 3;
                        }
                    } else {
                        extensionIndex = 0;
                    }
                } else {
                    extensionIndex = 1;
                }
            }

            MediaSource source;
            // With a DRM config, the media item is built from the playlist item so its DRM
            // settings reach the source; without one, each case uses a bare item made from the
            // URI.
            if (mediaInfo != null && mediaInfo.drmConfig != null) {
                // drm based playback
                DataSourceFactory sourceFactory;
                if (uri.toString().startsWith("asset:///")) {
                    sourceFactory = new AssetDataSourceFactory(sourceContext);
                } else {
                    sourceFactory = MediaSourceUtils.getDataSourceFactory(sourceContext, headers, bandwidthMeter, allowCrossProtocolRedirects);
                }

                MediaItem mediaItem = MediaSourceUtils.getMediaItem(mediaInfo);
                switch (extensionIndex) {
                    case 0: {
                        DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(sourceFactory);
                        // Manifests load through a second factory built with a null bandwidth
                        // meter, while chunks use the factory chosen above.
                        ContextDataSourceFactory manifestFactory = MediaSourceUtils.getDataSourceFactory(sourceContext, headers, null, allowCrossProtocolRedirects);
                        source = new SsMediaSource.Factory(chunkSourceFactory, manifestFactory).setDrmSessionManagerProvider(drmProvider).createMediaSource(mediaItem);
                        break;
                    }
                    case 1: {
                        DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(sourceFactory);
                        ContextDataSourceFactory manifestFactory = MediaSourceUtils.getDataSourceFactory(sourceContext, headers, null, allowCrossProtocolRedirects);
                        source = new DashMediaSource.Factory(chunkSourceFactory, manifestFactory).setDrmSessionManagerProvider(drmProvider).createMediaSource(mediaItem);
                        break;
                    }
                    case 2: {
                        source = new HlsMediaSource.Factory(sourceFactory)
                                .setDrmSessionManagerProvider(drmProvider)
                                .setAllowChunklessPreparation(isPreparationEnabled)
                                .createMediaSource(mediaItem);
                        break;
                    }
                    case 3: {
                        SignalLock extractorLock = new SignalLock();
                        synchronized (extractorLock) {
                            extractorLock.enabled = true;
                        }
                        source = new ProgressiveMediaSource.Factory(sourceFactory).setDrmSessionManagerProvider(drmProvider).createMediaSource(mediaItem);
                        break;
                    }
                    default: {
                        throw new IllegalStateException("Unsupported type: " + extensionIndex);
                    }
                }

                // Load events from the source are delivered on mainHandler to the media event
                // listener, which is later passed to the player's event dispatcher.
                source.addEventListener(handler, mediaEventListener);
            } else {
                // non-drm-based playback
                DataSourceFactory sourceFactory;
                if (uri.toString().startsWith("asset:///")) {
                    sourceFactory = new AssetDataSourceFactory(sourceContext);
                } else {
                    sourceFactory = MediaSourceUtils.getDataSourceFactory(sourceContext, headers, bandwidthMeter, allowCrossProtocolRedirects);
                }

                switch (extensionIndex) {
                    case 0: {
                        DefaultSsChunkSource.Factory chunkSourceFactory = new DefaultSsChunkSource.Factory(sourceFactory);
                        ContextDataSourceFactory manifestFactory = MediaSourceUtils.getDataSourceFactory(sourceContext, headers, null, allowCrossProtocolRedirects);
                        SsMediaSource.Factory factory = new SsMediaSource.Factory(chunkSourceFactory, manifestFactory)
                                .setDrmSessionManagerProvider(drmProvider);
                        source = factory.createMediaSource(MediaItem.fromUri(uri));
                        break;
                    }
                    case 1: {
                        DefaultDashChunkSource.Factory chunkSourceFactory = new DefaultDashChunkSource.Factory(sourceFactory);
                        ContextDataSourceFactory manifestFactory = MediaSourceUtils.getDataSourceFactory(sourceContext, headers, null, allowCrossProtocolRedirects);
                        DashMediaSource.Factory factory = new DashMediaSource.Factory(chunkSourceFactory, manifestFactory)
                                .setDrmSessionManagerProvider(drmProvider);
                        source = factory.createMediaSource(MediaItem.fromUri(uri));
                        break;
                    }
                    case 2: {
                        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(sourceFactory)
                                .setDrmSessionManagerProvider(drmProvider)
                                .setAllowChunklessPreparation(isPreparationEnabled);
                        source = factory.createMediaSource(MediaItem.fromUri(uri));
                        break;
                    }
                    case 3: {
                        SignalLock extractorLock = new SignalLock();
                        synchronized (extractorLock) {
                            extractorLock.enabled = true;
                        }
                        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(sourceFactory)
                                .setDrmSessionManagerProvider(drmProvider);
                        source = factory.createMediaSource(MediaItem.fromUri(uri));
                        break;
                    }
                    default: {
                        throw new IllegalStateException("Unsupported type: " + extensionIndex);
                    }
                }

                source.addEventListener(handler, mediaEventListener);
            }

            Context trackContext = this.context;
            ArrayList sideloadedTracks = this.sideloadedTracks;
            MediaSource mergingMediaSource;
            // Sideloaded tracks are merged as extra sources after the main one; with none, the
            // main source is used alone. Entries with a null or empty file are skipped, so the
            // merge may end up holding only the main source.
            if (sideloadedTracks != null && !sideloadedTracks.isEmpty()) {
                ArrayList manifestSource = new ArrayList<>();
                manifestSource.add(source);

                for (int i = 0; i < sideloadedTracks.size(); i++) {
                    SideloadedTrack sidecarTrack = (SideloadedTrack) sideloadedTracks.get(i);
                    String trackFile = sidecarTrack.file;
                    if (trackFile == null || trackFile.isEmpty()) {
                        continue;
                    }

                    String uriPath = sidecarTrack.file;
                    DataSourceFactory trackSourceFactory;
                    // Addresses starting with http use a plain HTTP factory. Any other address
                    // gets a context factory wrapping an HTTP one. Both carry the app's user
                    // agent, and the choice is made on the path before any asset rewrite.
                    if (uriPath.startsWith("http")) {
                        HttpDataSourceFactory httpFactory = new HttpDataSourceFactory();
                        trackSourceFactory = httpFactory;
                        httpFactory.userAgent = UserAgentProvider.getUserAgent(trackContext);
                    } else {
                        String userAgent = UserAgentProvider.getUserAgent(trackContext);
                        HttpDataSourceFactory httpFactory = new HttpDataSourceFactory();
                        httpFactory.userAgent = userAgent;
                        trackSourceFactory = new ContextDataSourceFactory(trackContext, null, httpFactory);
                    }
                    // Relative paths point into the app assets
                    if (!uriPath.startsWith("/") && !uriPath.contains("//")) {
                        TrackBuilder trackBuilder = new TrackBuilder(sidecarTrack);
                        trackBuilder.file = "asset:///".concat(uriPath);
                        sidecarTrack = new SideloadedTrack(trackBuilder);
                    }

                    MediaItem.SubtitleConfiguration subtitle = MediaItemConverter.toSubtitleConfiguration(sidecarTrack);
                    // Each merged subtitle source gets a track id that starts with SIDELOADED.
                    String trackId = "SIDELOADED" + com.jwplayer.api.b.a.h_2.d(sidecarTrack);
                    manifestSource.add(new SingleSampleMediaSource.Factory(trackSourceFactory)
                            .setTrackId(trackId)
                            .createMediaSource(subtitle, -9223372036854775807L));
                }

                MediaSource[] sources = (MediaSource[]) manifestSource.toArray(new MediaSource[0]);
                mergingMediaSource = new MergingMediaSource(sources);
            } else {
                mergingMediaSource = null;
            }

            Context builderContext = this.context;
            MediaSource mediaSource = mergingMediaSource != null ? mergingMediaSource : source;
            // Unlike the download path, this player keeps the builder's default renderers and
            // media source factories, because the source is set on it directly.
            player = new ExoPlayer.Builder(builderContext)
                    .setLooper(Looper.getMainLooper())
                    .setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build();
            player.setMediaSource(mediaSource);
            player.prepare();
        }

        // Wraps the new player with its dispatcher and track selector. It is stored on
        // playerHolder and on the surface holder before the latch is counted down.
        PlayerEventDispatcher dispatcher = new PlayerEventDispatcher(player, mediaEventListener);
        TrackSelectionController controller = this.playerHolder = new TrackSelectionController(player, dispatcher, trackSelector);
        ScreenStateHandler surfaceHolder = this.surfaceController;
        surfaceHolder.player = controller;
        surfaceHolder.surfaceLatch.countDown();

        this.playerHolder.player.setPlaybackParameters(new PlaybackParameters(playbackSpeed));
        // A host pause suppresses autoplay even when the caller asked to keep playing.
        this.playerHolder.player.setPlayWhenReady(wasPlaying && !this.isPaused);
        this.playerHolder.eventDispatcher.playerListeners.add(this);
        this.playerHolder.eventDispatcher.playerStateListeners.add(this);

        // A start time of 0 or less seeks to the player's default position instead.
        if (startTimeMs > 0L) {
            this.playerHolder.player.seekTo(startTimeMs);
        } else {
            this.playerHolder.player.seekToDefaultPosition();
        }

        ScreenStateHandler screenHolder = this.surfaceController;
        View scaledVideoLayer = screenHolder.surfaceView;
        // An existing layer is attached at once when its surface is valid; an invalid surface is
        // skipped here.
        if (scaledVideoLayer != null) {
            Surface surface = ((VideoComponent) scaledVideoLayer).getSurface();
            if (surface.isValid()) {
                screenHolder.player.setSurface(surface);
            }
        }

        TrackSelectionController current = this.playerHolder;
        current.player.setVideoSurface(current.surface);
        // Listens for control bar visibility while a player exists; releasePlayer removes the
        // subscription.
        this.eventBus.addObserver(ControlsEventType.CONTROLBAR_VISIBILITY, this);

        this.mainHandler.post(new DelayedAction(this, 1));
        // Every element is cast to PlaybackSession, so the set must hold only sessions. Each
        // session is rebound to the new player and its listeners are registered again on the new
        // dispatcher.
        for (PlayerAttachListener listener : (CopyOnWriteArraySet<PlayerAttachListener>) this.messageListeners) {
            TrackSelectionController attached = this.playerHolder;
            PlaybackSession session = (PlaybackSession) listener;
            session.player = attached;
            MessageScheduler messageController = session.messageScheduler;

            // Drop messages that were queued for the previous player
            if (attached != null) {
                ArrayList pendingMessages = messageController.pendingMessages;
                for (PlayerMessage message : (ArrayList<PlayerMessage>) pendingMessages) {
                    message.cancel();
                }
                pendingMessages.clear();
                messageController.player = attached;
            }

            TrackSelectionController sessionPlayer = session.player;
            // A new content scheduler is built for each player, stored on the dispatcher, and
            // added as a player listener.
            session.contentScheduler = new ContentScheduler(
                    sessionPlayer,
                    session.settings,
                    session.playlistState,
                    session.scheduler,
                    session.playerId,
                    session.timeProvider,
                    session.cuePoints);
            sessionPlayer.eventDispatcher.playerListeners.add(session);
            session.player.eventDispatcher.eventListeners.add(session);
            session.player.eventDispatcher.eventListeners.add(messageController);
            session.player.eventDispatcher.playerStateListeners.add(session);
            PlayerEventDispatcher core = session.player.eventDispatcher;
            ContentScheduler contentScheduler = core.contentScheduler = session.contentScheduler;
            core.playerListeners.add(contentScheduler);
            session.player.eventDispatcher.outputListeners.add(session);

            // Recreate the captions controller each time, keeping the selected caption label
            String captionLabel = session.host.context.getString(z2c.begin.R.string.captions_off);
            CaptionsController captions = session.captionsController;
            if (captions != null) {
                ArrayList trackList = (ArrayList) captions.tracks;
                int selectedIndex = captions.currentIndex;
                // The selected track's label survives the rebuild only when the index is within
                // the old track list and the label is non-null; otherwise captions start with the
                // captions-off string.
                if (selectedIndex >= 0 && selectedIndex < trackList.size()) {
                    String label = ((SideloadedTrack) trackList.get(selectedIndex)).label;
                    if (label != null) {
                        captionLabel = label;
                    }
                }
            }

            CaptionsController previous = session.captionsController;
            if (previous != null && previous.currentIndex > 0) {
                ((com.longtailvideo.jwplayer.f.c.a_2) previous.renderer).a(0);
            }

            session.captionsController = new CaptionsController(
                    session.host, session.player, session.captionsModel, session.captionsRenderer, captionLabel);
            // The new caption handler is wired to the new captions controller and given to the
            // visibility receiver when there is one. The session's config options are then applied
            // again.
            ClosedCaptionHandler closedCaptionHandler = session.closedCaptionHandler = new ClosedCaptionHandler(
                    session.player, session.settings, session.playerId, session.captionsController, session.host, session.handler);
            VisibilityReceiver visibilityReceiver = session.visibilityReceiver;
            if (visibilityReceiver != null) {
                visibilityReceiver.captionsHandler = closedCaptionHandler;
            }
            session.applyConfig(session.config.options);

            String quotedId = QuoteUtils.quote("'", session.playerId, "'");
            ((L1_2) session.settings.target).k("'startTimers'", quotedId);
        }

        // Set last, so onTrackListChanged ignores lists that arrive while the player is still
        // being wired.
        this.playerHolder.initialized = true;
        return this.playerHolder;
    }

    /** Posts the list to the main thread once the player is initialized. */
    @Override
    public final void onTrackListChanged(List trackList) {
        // Before initialization the list is dropped, and an action with code 1 is posted instead.
        if (this.playerHolder == null || !this.playerHolder.initialized) {
            this.mainHandler.post(new DelayedAction(this, 1));
            return;
        }

        // The list holds the current cues; they are shown on the subtitle view.
        this.mainHandler.post(() -> {
            // The subtitle view may not exist yet when its creation was posted from another
            // thread, so a null view skips the cues.
            if (this.subtitleView != null) {
                this.subtitleView.setCues(trackList);
            }
        });
    }

    @Override
    public final void onError(Exception exception) {
    }

    /**
     * Release the player and unregister listeners.
     *
     * @param resetSurface true to also reset the surface handler
     */
    public final void releasePlayer(boolean resetSurface) {
        sPlaybackActive = false;
        // Clearing sourceUrl is why onAudioCapabilitiesChanged reads it before calling this.
        this.sourceUrl = null;
        TrackSelectionController holder = this.playerHolder;
        ScreenStateHandler screenStateHandler = this.surfaceController;
        if (holder != null) {
            Surface surface = holder.surface;
            // The holder's surface is released before the player and then set to null, so it is
            // not released a second time.
            if (surface != null) {
                surface.release();
                holder.surface = null;
            }

            holder.player.release();
            // Clearing both references lets the next startPlayback build a new player instead of
            // returning the old one.
            this.playerHolder = null;
            screenStateHandler.player = null;
        }

        this.eventBus.removeObserver(ControlsEventType.CONTROLBAR_VISIBILITY, this);
        // onDestroy resets the surface handler; the audio-driven rebuild passes false and keeps
        // the video layer for the next player.
        if (resetSurface) {
            screenStateHandler.reset();
        }
        SubtitleView subtitleView = this.subtitleView;
        if (subtitleView != null) {
            // Clears any captions still on screen.
            subtitleView.setCues(null);
        }
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        // A rebuild happens only when a player exists.
        if (this.playerHolder == null) {
            return;
        }
        // Play state, position and source are read before release, since releasePlayer clears
        // sourceUrl. The new player infers the source type again (-1) and keeps the item and
        // sideloaded tracks, but restarts at speed 1.0 with playerInitialized false. A position of
        // 0 makes the new player start at its default position.
        boolean playWhenReady = this.playerHolder.player.getPlayWhenReady();
        long currentPosition = this.playerHolder.player.getCurrentPosition();
        String sourceUrl = this.sourceUrl;
        releasePlayer(false);
        startPlayback(sourceUrl, playWhenReady, currentPosition, -1, this.mediaInfo, 1.0f, this.sideloadedTracks, false);
    }

    @Override
    public final void onAdPlay(AdPlayEvent event) {
    }

    @Override
    public final void onDestroy() {
        // The flag is set before release, so startPlayback stops at its guard before it would read
        // the cleared playerFeatures.
        this.isDestroyed = true;
        this.playerFeatures = null;
        setAudioReceiverEnabled(false);
        releasePlayer(true);
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onControlBarVisibility(ControlBarVisibilityEvent event) {
        View contentView = this.subtitleContentView;
        if (contentView == null) {
            return;
        }

        // Leave room for the control bar while it is visible
        int padding = this.subtitlePadding;
        // For example, padding 8 with a bottom offset of 40 gives a bottom padding of 48 while the
        // bar is shown, and 8 again once it hides.
        if (event.visible) {
            contentView.setPadding(padding, padding, padding, this.subtitleBottomPadding + padding);
            return;
        }
        contentView.setPadding(padding, padding, padding, padding);
    }

    @Override
    public final void onPause() {
        // isPaused stays set until onResume, so a player rebuilt in between does not start
        // playing.
        setAudioReceiverEnabled(false);
        this.isPaused = true;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // Player errors go through the same handler as other errors.
        onError(error);
    }

    @Override
    public final void onRenderedFirstFrame() {
    }
}
