package app.me

import analytics.AnalyticsDispatcher
import android.os.Bundle
import android.view.View
import app.ui.navigateToPayment
import androidx.navigation.fragment.findNavController
import z2c.begin.dashboard.me.MeFragment
import z2c.begin.R

class MeClickListener(socket: MeFragment, kind: Int) : View.OnClickListener {
    @JvmField
    val kind: Int
    @JvmField
    val socket: MeFragment

    init {
        this.socket = socket
        this.kind = kind
    }

    override fun onClick(view: View?) {
        // Kinds 2 and 4 send an analytics event before navigating. Any kind outside 0 to 4 uses
        // the last destination.
        when (this.kind) {
             // Payment opens only after the profile has loaded; otherwise it calls
             // socket.findNavController().navigateUp().
             0 -> if (socket.profileSwitched) {
                navigateToPayment(socket)
            } else {
                socket.findNavController().navigateUp()
            }
             1 -> {
                val bundle = Bundle()
                bundle.putBoolean("BUNDLE_KEY_UI_STATE", true)
                bundle.putString("BUNDLE_KEY_FROM_FRAGMENT", "ME_FRAGMENT")
                socket.findNavController().navigate(R.id.manageProfilesFragment, bundle, null)
            }
            3 -> socket.findNavController().navigate(R.id.subscriptionsAndPaymentFragment, null, null)
            2 -> {
                AnalyticsDispatcher.trackEvent("my_Account_clicked")
                socket.findNavController().navigate(R.id.myAccountFragment, null, null)
            }
             4 -> {
                AnalyticsDispatcher.trackEvent("help_button_clicked")
                // The help title comes from a string resource and is passed with a fixed URL.
                val string = socket.getString(R.string.help_title)
                val bundle2 = Bundle()
                bundle2.putString("BUNDLE_KEY_TITLE", string)
                bundle2.putString("BUNDLE_KEY_URL", "https://streamhub.example/help")
                socket.findNavController().navigate(R.id.genericWebviewFragment, bundle2, null)
            }
            else -> socket.findNavController().navigate(R.id.silentLoginTvFragment, null, null)
        }
    }
}
