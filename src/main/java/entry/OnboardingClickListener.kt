/*
 * Routes the onboarding screen's buttons by kind. Close finishes the activity, log in and sign up
 * log an analytics event before navigating, and any other kind opens home without an account.
 */
package entry

import analytics.AnalyticsDispatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import org.json.JSONObject
import z2c.begin.R
import z2c.begin.authentication.onboarding.OnboardingFragment

/** The onboarding screen's clicks: 0 the close image, 1 log in, 2 sign up, 3 browse without an account. */
class OnboardingClickListener(private val fragment: OnboardingFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // This finishes the whole activity instead of popping a navigation destination.
            0 -> fragment.requireActivity().finish()
            1 -> {
                AnalyticsDispatcher.trackEvent("login_button_clicked", JSONObject(), null)
                fragment.findNavController().navigate(R.id.loginFragment)
            }
            2 -> {
                AnalyticsDispatcher.trackEvent("signup_clicked", JSONObject(), null)
                fragment.findNavController().navigate(R.id.connectFragment)
            }
            else -> fragment.findNavController().navigate(R.id.homeFragment)
        }
    }
}
