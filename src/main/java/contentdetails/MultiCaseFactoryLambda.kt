/*
 * Zero-argument factory whose result depends on the kind number: most kinds read a fragment's
 * lazily created ApiService and wrap it in a new repository or service object, others check or
 * register DataStore files, build navigation objects, list TLS peer certificates or navigate up.
 * The receiver's type must match the kind, since each branch casts it and a mismatch throws
 * ClassCastException. Kind 15 builds and restores a NavController for a NavHostFragment in a fixed
 * order: lifecycle, view model store, navigators, saved state, then graph. Wrapping a function
 * with the one-argument constructor selects kind 11.
 */
package contentdetails

import z2c.begin.R
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import app.network.ApiService
import b0.G_2
import androidx.navigation.NavDeepLink
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.NavController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.savedstate.SavedStateRegistry
import java.io.File
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda
import androidx.core.os.bundleOf
import okhttp3.Connection
import account.api.AccountApi
import account.api.ApiRepository
import account.api.AuthService
import account.api.CustomerSubscriptionService
import account.api.MediaRepository
import z2c.begin.dashboard.home.contentDetails.ContentDetailsFragment
import z2c.begin.dashboard.home.search.SearchFragment
import z2c.begin.dashboard.me.changePassword.ChangePasswordFragment
import z2c.begin.dashboard.me.myAccount.MyAccountFragment
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment
import z2c.begin.dashboard.me.silentLogin.SilentLoginTvFragment
import z2c.begin.dashboard.me.subscriptionsAndPayment.bSecurePayment.BSecurePaymentFragment
import z2c.begin.dashboard.me.subscriptionsAndPayment.mySubscriptions.MySubscriptionsFragment
import z2c.begin.dashboard.me.subscriptionsAndPayment.subscriptionSummary.SubscriptionSummaryFragment

class MultiCaseFactoryLambda(val receiver: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * Kind 11 calls the wrapped function and turns a peer-verification failure into an empty list.
     */
    constructor(function: () -> Any?) : this(function, 11)

    override fun invoke(): Any? {
        when {
            // Each call reads the fragment's lazy ApiService, creating it on first access, and
            // returns a new MediaRepository around it; kinds 1 to 5, 7, 10 and 12 follow the same
            // pattern with other fragments and wrapper types.
            kind == 0 -> {
                val apiService: Any? = (receiver as ContentDetailsFragment).lazyApiService.value
                return MediaRepository((apiService as ApiService))
            }
            kind == 1 -> {
                val apiService: Any? = (receiver as SearchFragment).lazyApiService.value
                return ApiRepository((apiService as ApiService))
            }
            kind == 2 -> {
                val apiService: Any? = (receiver as ChangePasswordFragment).lazyApiService.value
                return AccountApi((apiService as ApiService))
            }
            kind == 3 -> {
                val apiService: Any? = (receiver as MyAccountFragment).lazyApiService.value
                return AccountApi((apiService as ApiService))
            }
            kind == 4 -> {
                val apiService: Any? = (receiver as AddProfileFragment).lazyApiService.value
                return AccountApi((apiService as ApiService))
            }
            kind == 5 -> {
                val apiService: Any? = (receiver as EditProfileFragment).lazyApiService.value
                return AccountApi((apiService as ApiService))
            }
            kind == 6 -> {
                // Kind 6 gets the file from the receiver's produceFile function; its absolute
                // path, not the File object, is compared against the set of paths already in use.
                val file: File = (receiver as G_2).produceFile.invoke() as File
                val absolutePath: String = file.absolutePath
                // The check and the add happen under one shared lock, so two callers cannot both
                // see the path as free and both register it.
                synchronized(G_2.lock) {
                    val activePaths = G_2.activePaths
                    // A path that is already registered means a second DataStore on the same file,
                    // which is refused with IllegalStateException before anything is added.
                    if (activePaths.contains(absolutePath)) {
                        val corruptionMessage: String = ("There are multiple DataStores active for the same file: "
                            + file + ". You should either maintain your DataStore as a singleton or " +
                            "confirm that there is no two DataStore's active on the same file (by confirming "
                            + "that the scope is cancelled).")
                        throw IllegalStateException(corruptionMessage.toString())
                    }
                    activePaths.add(absolutePath)
                }
                // On success the path stays in the shared set and the same File is returned.
                return file
            }
            kind == 7 -> {
                val apiService: Any? = (receiver as SilentLoginTvFragment).lazyApiService.value
                return AuthService((apiService as ApiService))
            }
            kind == 8 -> {
                // Kind 8 moves the payment fragment's navigation up one level and returns Unit,
                // since the factory must return a value.
                NavHostFragment.findNavController(receiver as BSecurePaymentFragment).navigateUp()
                return Unit
            }
            kind == 9 -> {
                // Kind 9 calls the wrapped file producer and accepts only a file whose extension
                // is exactly preferences_pb; for example settings.preferences_pb is returned,
                // while settings.pb or settings.preferences_pb.bak throw IllegalStateException.
                val invoke: Any? = (receiver as () -> Any?).invoke()
                val file: File = (invoke as File)
                val ext: String = file.extension
                if ((ext != "preferences_pb")) {
                    val errorMessage: String = ("File extension for file: " + file
                        + " does not match required extension for Preferences" +
                        " file: preferences_pb")
                    throw IllegalStateException(errorMessage.toString())
                }
                return file
            }
            kind == 10 -> {
                val apiService: Any? = (receiver as MySubscriptionsFragment).lazyApiService.value
                return CustomerSubscriptionService((apiService as ApiService))
            }
            kind == 11 -> {
                try {
                    // Only SSLPeerUnverifiedException is caught; any other exception from the
                    // function, or a result that is not a List, still propagates.
                    val invoke: Any? = (receiver as () -> Any?).invoke()
                    return (invoke as List<*>)
                } catch (e: SSLPeerUnverifiedException) {
                    return emptyList<Any?>()
                }
            }
            kind == 12 -> {
                val apiService: Any? = (receiver as SubscriptionSummaryFragment).lazyApiService.value
                return CustomerSubscriptionService((apiService as ApiService))
            }
            kind == 13 -> {
                // The inflater uses the controller's context and its navigator provider, so it can
                // only resolve destination types whose navigators were added to that provider.
                val navController: NavController = (receiver as NavController)
                return NavInflater(navController.context, navController.navigatorProvider)
            }
            kind == 14 -> {
                // Kind 14 treats the receiver as a deep-link URI pattern string and builds a
                // NavDeepLink from it.
                return NavDeepLink((receiver as String))
            }
            kind == 15 -> {
                val fragment: NavHostFragment = (receiver as NavHostFragment)
                val context = fragment.context
                // A detached fragment has no context, so creating the controller this early fails
                // at once with an exception.
                if ((context == null)) {
                    throw IllegalStateException("NavController cannot be created before the fragment is attached")
                }
                val navController: NavController = NavHostController(context)
                // The fragment becomes the lifecycle owner, so the controller follows the
                // fragment's lifecycle events.
                navController.setLifecycleOwner(fragment)
                val store: ViewModelStore = fragment.viewModelStore
                // A different store is only accepted before a graph is set ("ViewModelStore should
                // be set before setGraph call").
                navController.setViewModelStore(store)
                // Dialog destinations are shown through the fragment's child fragment manager.
                val hostNavigator = DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
                navController.navigatorProvider.addNavigator(hostNavigator)
                val containerId: Int = fragment.id
                // without a container id of its own the default host container is used
                val navigatorContainerId: Int = if (containerId == 0 || containerId == -1) R.id.nav_host_fragment_container else containerId
                // Fragment destinations are swapped inside that container; for example a fragment
                // id of 0 or -1 puts them in R.id.nav_host_fragment_container, while an id such as
                // 42 is used as is.
                val fragmentNavigator = FragmentNavigator(fragment.requireContext(), fragment.childFragmentManager,
                    navigatorContainerId)
                navController.navigatorProvider.addNavigator(fragmentNavigator)
                // Restored state exists only after recreation; the key matches the one registered
                // below, so the state written by that provider is read back here.
                val savedState: Bundle? = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if ((savedState != null)) {
                    // Setting the context class loader lets Parcelable values in the bundle be
                    // read back.
                    savedState.classLoader = context.classLoader
                    // Navigator state, back stack, saved back stacks and the deep-link flag.
                    navController.restoreState(savedState)
                }
                // On every save the provider stores the controller's current state, or an empty
                // bundle when there is none.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState",
                    SavedStateRegistry.SavedStateProvider { navController.saveState() ?: Bundle.EMPTY })
                // A graph id saved before recreation is used first.
                var savedGraphId: Int = 0
                val bundle: Bundle? = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if ((bundle != null)) {
                    val graphId: Int = bundle.getInt("android-support-nav:fragment:graphId")
                    savedGraphId = graphId
                }
                // The provider closes over savedGraphId, so it saves the restored id again; when
                // that id is 0 it writes an empty bundle and nothing is restored next time.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId",
                    SavedStateRegistry.SavedStateProvider { if (savedGraphId != 0) bundleOf("android-support-nav:fragment:graphId" to savedGraphId) else Bundle.EMPTY })
                val graphId: Int = savedGraphId
                // lazyOf wraps the controller's inflater, which already exists; the casts below
                // read it back.
                val lazy = lazyOf(navController.navInflater)
                // A saved non-zero graph id wins. Otherwise the id in the arguments is used with its start
                // arguments. For example, no saved id and no arguments set no graph at all.
                if ((graphId != 0)) {
                    val graph = (lazy.value as NavInflater).inflate(graphId)
                    // A restored graph is set without start arguments.
                    navController.setGraph((graph), null)
                } else {
                    val args: Bundle? = fragment.arguments
                    var startId: Int = 0
                    if ((args != null)) {
                        // getInt gives 0 when the key is missing, which the check below treats as
                        // having no graph.
                        startId = args.getInt("android-support-nav:fragment:graphId")
                    }
                    val startArgs: Bundle? = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if ((startId != 0)) {
                        val graph = (lazy.value as NavInflater).inflate(startId)
                        navController.setGraph((graph), (startArgs))
                    }
                }
                return navController
            }
            kind == 16 -> {
                // Kind 16 reads the TLS handshake of an OkHttp connection; the !! throws
                // NullPointerException when the connection has no handshake, as for a plain-text
                // connection.
                val handshake = (receiver as Connection).handshake()
                val peerCertificates = handshake!!.peerCertificates as Iterable<*>
                val certificates: MutableList<X509Certificate> = mutableListOf()
                // Each peer certificate is cast to X509Certificate and copied into a new list; a
                // certificate of another type throws ClassCastException.
                for (cert in peerCertificates) {
                    certificates.add((cert as X509Certificate))
                }
                // The list keeps the order in which the handshake reports the certificates.
                return certificates
            }
            else -> return t5.n_2((receiver as b0.h_2))
        }
    }
}
