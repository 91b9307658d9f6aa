package z2c.begin.dashboard.player

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsDispatcher
import app.state.PrefsStore
import app.ui.adapters.ActionClickListener
import app.ui.logActivity
import com.google.gson.Gson
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import kotlinx.coroutines.launch
import org.json.JSONObject
import player.CompleteListener
import player.ControlBarVisibilityListener
import player.DataSourceFactory
import player.ErrorListener
import player.FetchContentCoroutine
import player.PauseListener
import player.PlayListener
import player.PlayerViewModelProvider
import player.PositionPollingCoroutine
import player.SeekListener
import player.StaticConfigProvider
import player.TimeUpdateListener
import z2c.begin.databinding.ActivityPlayerBinding
import z2c.begin.databinding.DialogSubscribeNowBinding
import z2c.begin.network.models.PlayerBundle

/**
 * Plays one title: the [PlayerBundle] JSON under "BUNDLE_KEY_CONTENT_ITEM" (or a bare stream under "VIDEO_URL"),
 * with the app's listeners on the player's events.
 */
class PlayerActivity : AppCompatActivity() {
    companion object {
        /** Set when a 401 sent the user through login; HomeFragment reloads once and clears it. */
        var shouldAutoResume = false

        /** Set and cleared by ContentDetailsFragment around a continue-watching start. */
        var isContinueWatchingStarted = false
    }

    lateinit var binding: ActivityPlayerBinding
    lateinit var playerBundle: PlayerBundle
    lateinit var jwPlayer: JWPlayer

    /** The resume position in seconds: sought to on the first play, and kept across an aspect change. */
    var duration = 0

    /** The aspect mode: 0 uniform, 1 fill, 2 exact fit. */
    var elapsedSeconds = 0
    var stateBeforePause = false
    var isPlaybackStarted = false
    var isPaused = false

    /** Armed while the 50% event is still to be sent. */
    var isReadyToPlay = true
    var isContentFinished = false

    val lazyContinueWatchingApiService = lazy(StaticConfigProvider.forKindZero)
    val lazyAccountApiService = lazy(StaticConfigProvider.forKindOne)
    val lazyContinueWatchingSender = lazy(DataSourceFactory(this, 0))
    val lazyAccountApiHolder = lazy(DataSourceFactory(this, 1))
    val viewModel = lazy(PlayerViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val url = intent.getStringExtra("VIDEO_URL").orEmpty()
        playerBundle = intent.getStringExtra("BUNDLE_KEY_CONTENT_ITEM")?.let { Gson().fromJson(it, PlayerBundle::class.java) }
            ?: PlayerBundle(url, "", "", "", 0, "", "", "", "", "", null, "", "", false, false, "", "")
        // The server's continue-watching position wins; else the one saved on this device.
        duration = playerBundle.duration.takeIf { it > 0 } ?: PrefsStore.getPlaybackDuration(playbackKey()).toInt()
        logActivity("PlayerBundle: $playerBundle, resume at $duration s")

        val item = PlaylistItem.Builder().file(playerBundle.streamLink.ifEmpty { playerBundle.drmLinks })
            .title(playerBundle.contentTitle).image(playerBundle.image).build()
        jwPlayer = binding.jwplayer.getPlayer()
        jwPlayer.addListener(EventType.PLAY, PlayListener(this))
        jwPlayer.addListener(EventType.PAUSE, PauseListener(this))
        jwPlayer.addListener(EventType.SEEK, SeekListener(this))
        jwPlayer.addListener(EventType.TIME, TimeUpdateListener(this))
        jwPlayer.addListener(EventType.COMPLETE, CompleteListener(this))
        jwPlayer.addListener(EventType.ERROR, ErrorListener(this))
        jwPlayer.addListener(EventType.CONTROLBAR_VISIBILITY, ControlBarVisibilityListener(this))
        val playlist = arrayListOf(item)
        jwPlayer.setup(PlayerConfig.Builder().playlist(playlist).stretching("uniform").build())
        // Cycles the aspect mode (uniform, fill, exact fit), set up again with the same playlist at the same position.
        binding.aspectPlayer.setOnClickListener(ActionClickListener(9, this, playlist))

        val model = viewModel.value
        model.position.observe(this) {
            logActivity("elapsedTimeLiveData -> elapsedTime=$it")
            sendContinueWatchingData()
        }
        model.pollingJob = lifecycleScope.launch { PositionPollingCoroutine(DataSourceFactory(this@PlayerActivity, 2), model).poll(this) }
    }

    override fun onPause() {
        super.onPause()
        stateBeforePause = isPlaybackStarted && !isPaused
        if (stateBeforePause) jwPlayer.pause()
    }

    override fun onResume() {
        super.onResume()
        if (stateBeforePause) jwPlayer.play()
    }

    /** A live stream, or one whose length the player doesn't know yet, has no resume point. */
    fun isDurationUnknown() = playerBundle.isLive || jwPlayer.duration <= 0

    /** The key EpisodeAdapter reads the progress under: the episode's id twice (the title's for a movie). */
    private fun playbackKey() = playerBundle.episodeId.ifEmpty { playerBundle.contentId }.let { it + it }

    fun savePlaybackPosition(sec: Float, completed: Boolean) {
        logActivity("savePlaybackPosition: $sec s, completed=$completed")
        PrefsStore.getEditor().putFloat("PREF_PLAYBACK_FLOAT_${playbackKey()}", sec).apply()
    }

    fun sendAnalyticsEvent(name: String) {
        val props = JSONObject().apply {
            put("content_id", playerBundle.contentId)
            put("content_name", playerBundle.contentTitle)
            put("content_type", playerBundle.contentType)
            put("episode_name", playerBundle.episodeTitle)
            put("position", jwPlayer.position)
        }
        AnalyticsDispatcher.trackEvent(name, props, null)
    }

    /** Sends the position to the server's continue-watching list (POST watch-list/add). */
    fun sendContinueWatchingData() {
        if (isDurationUnknown()) return
        val episode = playerBundle.episodeId.isNotEmpty()
        val model = viewModel.value
        val position = jwPlayer.position.toInt()
        val length = jwPlayer.duration.toInt()
        lifecycleScope.launch {
            FetchContentCoroutine(model, if (episode) playerBundle.episodeId else playerBundle.contentId, position, length,
                if (episode) playerBundle.contentId else "", playerBundle.contentType, playerBundle.seasonId).fetch()
        }
    }

    fun playPause() {
        if (isPaused) jwPlayer.play() else jwPlayer.pause()
    }

    /**
     * The first commit's getUser(), renamed: Context.getUser() exists on this class path. A guest leaves the player
     * for the sign-in and subscribe path of the details screen.
     */
    fun fetchUser() {
        finish()
    }

    fun showSubscribeNowPopup(onLoginClicked: () -> Unit, onSubscribeClicked: () -> Unit) {
        val popup = DialogSubscribeNowBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(popup.root).setCancelable(false).create()
        popup.btnLogin.setOnClickListener {
            dialog.dismiss()
            onLoginClicked()
        }
        popup.btnSubscribe.setOnClickListener {
            dialog.dismiss()
            onSubscribeClicked()
        }
        dialog.show()
    }
}
