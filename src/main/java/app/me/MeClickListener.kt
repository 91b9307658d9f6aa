/*
 * Routes clicks on MeFragment's entries, with a kind fixed at construction choosing the action.
 * The actions are: continue to payment or go back, manage profiles, my account, subscriptions and
 * payment, and help in a web view. Any other kind opens the silent TV login. Kinds 2 and 4 send an
 * analytics event before navigating.
 */
package app.me

import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.view.View
import app.ui.navigateToPayment
import androidx.navigation.fragment.findNavController
import z2c.begin.dashboard.me.MeFragment
import z2c.begin.R

class MeClickListener(fragment: MeFragment, kind: Int) : View.OnClickListener {
    @JvmField
    val kind: Int
    @JvmField
    val fragment: MeFragment

    init {
        this.fragment = fragment
        this.kind = kind
    }

    override fun onClick(view: View?) {
        when (this.kind) {
             // Payment opens only after the profile has loaded; otherwise it calls
             // fragment.findNavController().navigateUp().
             0 -> if (fragment.profileSwitched) {
                navigateToPayment(fragment)
            } else {
                fragment.findNavController().navigateUp()
            }
             1 -> {
                // Manage profiles opens with the UI-state flag set to true and the Me fragment
                // named as the origin.
                val bundle = Bundle()
                bundle.putBoolean("BUNDLE_KEY_UI_STATE", true)
                bundle.putString("BUNDLE_KEY_FROM_FRAGMENT", "ME_FRAGMENT")
                fragment.findNavController().navigate(R.id.manageProfilesFragment, bundle, null)
            }
            3 -> fragment.findNavController().navigate(R.id.subscriptionsAndPaymentFragment, null, null)
            2 -> {
                AnalyticsDispatcher.trackEvent("my_Account_clicked")
                fragment.findNavController().navigate(R.id.myAccountFragment, null, null)
            }
             4 -> {
                AnalyticsDispatcher.trackEvent("help_button_clicked")
                // Help opens the generic web view with the localized help title and a fixed help
                // page address.
                val title = fragment.getString(R.string.help_title)
                val bundle = Bundle()
                bundle.putString("BUNDLE_KEY_TITLE", title)
                bundle.putString("BUNDLE_KEY_URL", "https://streamhub.example/help")
                fragment.findNavController().navigate(R.id.genericWebviewFragment, bundle, null)
            }
            else -> fragment.findNavController().navigate(R.id.silentLoginTvFragment, null, null)
        }
    }
}
