package z2c.begin.main

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.main.ConnectionStateRunnable
import app.main.DeepLinkHandler
import app.main.MainActivityLambda
import app.main.StartupLambda
import app.main.ViewModelInitializer
import app.state.PrefsStore
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.launch
import z2c.begin.R
import z2c.begin.databinding.ActivityMainBinding

/** The app's single activity: splash, the navigation host, the loader, the connection banner and the start-up checks. */
class MainActivity : AppCompatActivity() {

    lateinit var binding: ActivityMainBinding

    /** Set once the connection banner has been set up by a first loss of connection. */
    var isInitialized = false

    /** While true, the back key does nothing (a screen is loading). */
    var blockBack = false

    val lazyInstallHelper = lazy(StartupLambda.createApiService)
    val lazyNavigationHelper = lazy(MainActivityLambda(this, 0))
    val lazyViewModel = lazy(ViewModelInitializer(this))

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) =
            runOnUiThread(ConnectionStateRunnable(this@MainActivity, ConnectionStateRunnable.START_CONNECTED_FLOW))

        override fun onLost(network: Network) =
            runOnUiThread(ConnectionStateRunnable(this@MainActivity, ConnectionStateRunnable.INITIAL_SETUP))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Handler(Looper.getMainLooper()).postDelayed(ConnectionStateRunnable(this, ConnectionStateRunnable.HIDE_SPLASH), SPLASH_MILLIS)
        getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(networkCallback)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (blockBack) return
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })

        AppsFlyerLib.getInstance().init(APPSFLYER_DEV_KEY, null, this)
        AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkHandler(this))

        if (savedInstanceState == null && PrefsStore.isUserLoggedIn()) navController().navigate(R.id.homeFragment)
        redirect(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        redirect(intent)
    }

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java)!!.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    fun fetchFcmToken() {
        lifecycleScope.launch { app.main.fetchFcmToken(lazyViewModel.value) }
    }

    private fun navController() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** A push notification opens the app on home (for a signed-in user). */
    private fun redirect(intent: Intent?) {
        if (intent?.getStringExtra("BUNDLE_KEY_REDIRECT_TO") == "HOME_FRAGMENT" && PrefsStore.isUserLoggedIn()) {
            navController().navigate(R.id.homeFragment)
        }
    }

    companion object {
        private const val SPLASH_MILLIS = 1500L
        private const val APPSFLYER_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    }
}
