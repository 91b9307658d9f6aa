/*
 * Packs several unrelated one-argument callbacks into one class, with kind choosing the body and
 * owner giving the object it acts on. Kind 0 routes a deep link to the subscription, sign-in or
 * payment screen and then consumes it. Other kinds navigate back, confirm a profile delete, resume
 * a coroutine, finish a download, release playback, log elapsed playback time or flag a cache
 * write as failed. The secondary constructor uses kind 8, which falls to the default branch and
 * simply runs the wrapped function.
 */
package app.home

import android.os.Bundle
import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import app.state.DeepLinkStore
import app.state.PrefsStore
import app.ui.logActivity
import app.ui.logFragment
import app.ui.openPaymentScreen
import app.ui.setLoaderVisible
import cache.CacheWriter
import download.DownloadFailure
import download.DownloadTask
import control.PlaybackController
import kotlin.coroutines.Continuation
import z2c.begin.R
import z2c.begin.dashboard.home.home.HomeFragment
import z2c.begin.dashboard.me.syveLin.SyveLinFragment
import z2c.begin.dashboard.me.profiles.editProfile.EditProfileFragment
import z2c.begin.dashboard.player.PlayerActivity

// kind selects which callback body runs for the given owner
class ObserverLambda(private val owner: Any?, private val kind: Int) : Function1<Any?, Unit> {

    constructor(function: Function0<*>) : this(function, 8)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // arg is a destination and id pair; the id is used only on the payment route.
                val pair = arg as Pair<String, String>
                val currentFragment = owner as HomeFragment
                Log.d(
                    currentFragment::class.java.simpleName,
                    "deeplink received in observer -> " + pair
                )
                val destination = pair.first
                val id = pair.second
                // An empty destination is only logged and leaves the deep link unconsumed.
                if (destination.isNotEmpty()) {
                    Log.d("HomeFragment", "checkForDeepLinks: process deeplink")
                    // Destinations are compared ignoring case, so subscription_screen matches too.
                    if (destination.equals("SUBSCRIPTION_SCREEN", ignoreCase = true)) {
                        // The subscription screen opens only for logged-in users, with an empty
                        // content key in the bundle.
                        if (PrefsStore.isUserLoggedIn()) {
                            val bundle = Bundle()
                            bundle.putString(
                                "BUNDLE_KEY_CONTENT_SUBSCRIPTIONS", ""
                            )
                            NavHostFragment.findNavController(currentFragment).navigate(
                                R.id.action_bottomNavHostFragment_to_subscriptionFragment,
                                bundle,
                                null
                            )
                        } else {
                            currentFragment.logFragment("User is not logged in , do nothing.")
                        }
                    } else if (destination.equals("SIGNUP_SCREEN", ignoreCase = true)) {
                        // Sign-in is shown only to users who are not logged in, with the loader
                        // made visible before navigating.
                        if (!PrefsStore.isUserLoggedIn()) {
                            currentFragment.setLoaderVisible(true)
                            NavHostFragment.findNavController(currentFragment).navigate(R.id.action_bottomNavHostFragment_to_signInDashboard, null, null)
                        } else {
                            currentFragment.logFragment("User is not logged in , do nothing.")
                        }
                    } else {
                        // Any other destination goes to openPaymentScreen as the destination and
                        // id.
                        openPaymentScreen(
                            currentFragment,
                            destination,
                            id,
                            "MAIN_ACTIVITY"
                        )
                    }
                    // Runs for every non-empty destination, including ones skipped because of
                    // login state.
                    DeepLinkStore.consumeDeeplink()
                } else {
                    Log.d(
                        "HomeFragment",
                        "deeplink received in observer: destination is empty"
                    )
                }
            }

            1 -> {
                NavHostFragment.findNavController(owner as SyveLinFragment).navigateUp()
            }

            2 -> {
                // Deletion runs only when the dialog result is true.
                val isConfirmed = arg as Boolean
                if (isConfirmed) {
                    (owner as EditProfileFragment).callDeleteProfileApi()
                }
            }

            // Resumes the waiting coroutine with Unit and ignores arg.
            3 -> {
                (owner
                        as Continuation<Unit>).resumeWith(Result.success(Unit))
            }

            4 -> {
                // A null throwable posts no failure; in both cases the task's file path is then
                // removed from activeTasks under the shared lock.
                val exception = arg as Throwable?
                if (exception != null) {
                    (owner as DownloadTask).liveData.postValue(
                        DownloadFailure(
                            exception
                        )
                    )
                }
                synchronized(DownloadTask.lock) {
                    DownloadTask.activeTasks.remove((owner as DownloadTask).file().absolutePath)
                }
            }

            5 -> {
                (owner as PlaybackController).release()
            }

            6 -> {
                // The elapsed time may be null; it is only logged, and continue-watching data is
                // sent on every call.
                val elapsedTime = arg as Double?
                val message = "elapsedTimeLiveData -> elapsedTime=${elapsedTime}"
                val activity = owner as PlayerActivity
                activity.logActivity(message)
                activity.sendContinueWatchingData()
            }

            7 -> {
                (owner as CacheWriter).failed = true
            }

            else -> {
                (owner as Function0<*>).invoke()
            }
        }
    }
}
