package app.main

import account.api.RemoteConfigListener
import account.api.UnitThrowableHandler
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.suspendCancellableCoroutine

/** Fetches Firebase Remote Config, parses `appVersion` / `forceUpdate`, and triggers the update prompt when needed. */
suspend fun MainViewModel.checkRemoteConfig(updateCallback: UpdateDialogLambda) {
    val mainDataSource = dataSource
    // A null result ends the check with no prompt.
    val remoteConfig = suspendCancellableCoroutine<FirebaseRemoteConfig?> { continuation ->
        val config = FirebaseRemoteConfig.getInstance()
        val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
        // A zero interval lets every check fetch rather than reuse a cached result.
        val minimumFetchInterval = 0L
        if (minimumFetchInterval < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. $minimumFetchInterval is an invalid argument"
            )
        }
        settingsBuilder.setMinimumFetchIntervalInSeconds(minimumFetchInterval)
        val settings = settingsBuilder.build()
        config.setConfigSettingsAsync(settings)
        config.fetch().addOnCompleteListener(RemoteConfigListener(config, mainDataSource, continuation))
        continuation.invokeOnCancellation(UnitThrowableHandler.IGNORE_FIRST)
    } ?: return

    // The active value wins over the default; with neither, the version is the empty string and
    // forceUpdate is false (anything not matching a boolean pattern counts as false).
    val remoteVersionCode = remoteConfig.getString("appVersion")
    val forceUpdate: Boolean = remoteConfig.getBoolean("forceUpdate")

    val remoteVersion = MainViewModel.parseVersion(remoteVersionCode)
    // The installed version is the literal 2.1.2, so the prompt appears only when appVersion
    // parses greater than that.
    val currentVersion = MainViewModel.parseVersion("2.1.2")
    Log.d(MainViewModel::class.java.simpleName, "isVersionUpdateAvailable: remote:$remoteVersionCode current:2.1.2")
    if (remoteVersion > currentVersion) {
        // forceUpdate only decides how the prompt looks; equal or lower versions never prompt.
        updateCallback(forceUpdate)
    }
}
