/*
 * Inflates the onboarding layout, checks that eight required children exist, and keeps the root
 * plus five of them in a ResendTimerBinding. The fragment lifecycle runs onCreateView first, so
 * the lateinit binding is already set when onViewCreated gives four views their own numbered
 * OnboardingClickListener, hides one text view and logs the screen view. A missing child stops
 * view creation with an exception naming its id.
 */
package z2c.begin.authentication.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AnalyticsDispatcher
import app.dispatch.ResendTimerBinding
import app.parcel3.BaseFragment
import com.bumptech.glide.ViewUtils
import androidx.viewbinding.ViewBindings
import entry.OnboardingClickListener
import z2c.begin.R

class OnboardingFragment : BaseFragment() {

	/**
	 * Assigned only when onCreateView succeeds; reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var binding: ResendTimerBinding

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		(binding.firstView as ImageView).setOnClickListener(OnboardingClickListener(this, 0))
		(binding.thirdView as Button).setOnClickListener(OnboardingClickListener(this, 1))
		(binding.secondView as Button).setOnClickListener(OnboardingClickListener(this, 2))
		(binding.fifthView as TextView).setOnClickListener(OnboardingClickListener(this, 3))

		// Hidden with gone rather than invisible, so this text view also gives up its layout
		// space.
		ViewUtils.gone(binding.fourthView as TextView)
		// Runs each time the view is created, so coming back to this fragment from the back stack
		// logs the event again.
		AnalyticsDispatcher.trackEvent("entry_screen_viewed")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_onboarding, container, false)
		// Each required child is looked up in turn; the last id tried names the missing view.
		var id = R.id.iv_onboarding_action
		val ivOnboardingAction = ViewBindings.findChildViewById(view, R.id.iv_onboarding_action) as ImageView?
		if (ivOnboardingAction != null) {
			id = R.id.btn_onboarding_secondary
			val btnOnboardingSecondary = ViewBindings.findChildViewById(view, R.id.btn_onboarding_secondary) as Button?
			if (btnOnboardingSecondary != null) {
				id = R.id.btn_onboarding_primary
				val btnOnboardingPrimary = ViewBindings.findChildViewById(view, R.id.btn_onboarding_primary) as Button?
				if (btnOnboardingPrimary != null) {
					id = R.id.iv_onboarding_image
					// iv_onboarding_image, ll_onboarding_buttons and iv_logo are only checked for
					// presence; none of them is stored in the binding.
					if ((ViewBindings.findChildViewById(view, R.id.iv_onboarding_image) as ImageView?) != null) {
						id = R.id.ll_onboarding_buttons
						if ((ViewBindings.findChildViewById(view, R.id.ll_onboarding_buttons) as LinearLayout?) != null) {
							id = R.id.iv_logo
							if ((ViewBindings.findChildViewById(view, R.id.iv_logo) as ImageView?) != null) {
								id = R.id.tv_debug
								val debugText = ViewBindings.findChildViewById(view, R.id.tv_debug) as TextView?
								if (debugText != null) {
									id = R.id.tv_onboarding_link
									val tvOnboardingLink = ViewBindings.findChildViewById(view, R.id.tv_onboarding_link) as TextView?
									if (tvOnboardingLink != null) {
										// The layout root must be a ConstraintLayout; any other
										// root type fails here with ClassCastException, not with
										// the missing-view message.
										val root = view as ConstraintLayout
										binding = ResendTimerBinding(root, ivOnboardingAction, btnOnboardingSecondary, btnOnboardingPrimary, debugText, tvOnboardingLink, 10)
										return root
									}
								}
							}
						}
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(id)
		// The exception leaves onCreateView, so the fragment gets no view; for example, with
		// tv_debug absent, id still holds R.id.tv_debug and that resource name is reported.
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
}
