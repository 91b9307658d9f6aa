package app.main

import account.api.RemoteConfigListener
import account.api.UnitThrowableHandler
import android.util.Log
import config.ConfigStore
import kotlinx.coroutines.suspendCancellableCoroutine
import m5.l_2
import remoteconfig.ConfigSettings
import remoteconfig.RemoteConfig

/** Fetches Firebase Remote Config, parses `appVersion` / `forceUpdate`, and triggers the update prompt when needed. */
suspend fun MainViewModel.checkRemoteConfig(updateCallback: UpdateDialogLambda) {
    val mainDataSource = dataSource
    // A null result ends the check with no prompt.
    val remoteConfig = suspendCancellableCoroutine<RemoteConfig?> { continuation ->
        val config = (g4.g_2.c().b(l_2::class.java) as l_2).b("firebase")
        val settingsBuilder = ConfigSettings()
        // A zero interval lets every check fetch rather than reuse a cached result.
        val minimumFetchInterval = 0L
        if (minimumFetchInterval < 0L) {
            throw IllegalArgumentException(
                "Minimum interval between fetches has to be a non-negative number. $minimumFetchInterval is an invalid argument"
            )
        }
        settingsBuilder.minimumFetchInterval = minimumFetchInterval
        val settings = ConfigSettings(settingsBuilder)
        h2.g_2.d(com.google.firebase.messaging.g_2(1, config, settings), config.executor)
        config.fetch().addOnCompleteListener(RemoteConfigListener(config, mainDataSource, continuation))
        continuation.invokeOnCancellation(UnitThrowableHandler.ignore)
    } ?: return

    val store = remoteConfig.parameters
    val activeConfigs = store.activeConfigs
    val defaultConfigs = store.defaultConfigs
    var remoteVersionCode = ConfigStore.readString(activeConfigs, "appVersion")
    // The active value wins and is reported through onValueUsed, then the default; with neither,
    // the version is the empty string.
    if (remoteVersionCode != null) {
        store.onValueUsed("appVersion", activeConfigs.c())
    } else {
        remoteVersionCode = ConfigStore.readString(defaultConfigs, "appVersion")
        if (remoteVersionCode == null) {
            ConfigStore.logNotFound("appVersion", "String")
            remoteVersionCode = ""
        }
    }

    // Active values win over defaults; anything not matching a boolean pattern counts as false.
    val falsePattern = ConfigStore.FALSE_PATTERN
    val truePattern = ConfigStore.TRUE_PATTERN
    val forceUpdate: Boolean = run {
        val activeForceUpdate = ConfigStore.readString(activeConfigs, "forceUpdate")
        if (activeForceUpdate != null) {
            if (truePattern.matcher(activeForceUpdate).matches()) {
                // onValueUsed is called only for active values; defaults are read without it.
                store.onValueUsed("forceUpdate", activeConfigs.c())
                return@run true
            }
            if (falsePattern.matcher(activeForceUpdate).matches()) {
                store.onValueUsed("forceUpdate", activeConfigs.c())
                return@run false
            }
        }
        val defaultForceUpdate = ConfigStore.readString(defaultConfigs, "forceUpdate")
        if (defaultForceUpdate != null) {
            if (truePattern.matcher(defaultForceUpdate).matches()) {
                return@run true
            }
            // A default that matches neither pattern is logged as not found and treated as false.
            if (!falsePattern.matcher(defaultForceUpdate).matches()) {
                ConfigStore.logNotFound("forceUpdate", "Boolean")
            }
            false
        } else {
            ConfigStore.logNotFound("forceUpdate", "Boolean")
            false
        }
    }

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
