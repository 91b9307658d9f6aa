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

/**
 * Two-part fragment: onCreateView builds the binding from the inflated layout, and onViewCreated
 * wires it, so binding is always set before it is read.
 */
class OnboardingFragment : BaseFragment() {

	lateinit var binding: ResendTimerBinding

	/**
	 * The four views share one listener class; the index 0 to 3 tells each instance which view it
	 * serves.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		(binding.firstView as ImageView).setOnClickListener(OnboardingClickListener(this, 0))
		(binding.thirdView as Button).setOnClickListener(OnboardingClickListener(this, 1))
		(binding.secondView as Button).setOnClickListener(OnboardingClickListener(this, 2))
		(binding.fifthView as TextView).setOnClickListener(OnboardingClickListener(this, 3))

		// Hidden again each time the view is created, whatever the layout declares.
		ViewUtils.gone(binding.fourthView as TextView)
		AnalyticsDispatcher.trackEvent("entry_screen_viewed")
	}

	/**
	 * Succeeds only when every required child exists; otherwise binding stays unset and the throw
	 * below ends view creation.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val view = inflater.inflate(R.layout.fragment_onboarding, container, false)
		// Each required child is looked up in turn; the last id tried names the missing view.
		var id = 2131427553
		val ivOnboardingAction = ViewBindings.findChildViewById(view, 2131427553) as ImageView?
		if (ivOnboardingAction != null) {
			id = 2131427558
			val btnOnboardingSecondary = ViewBindings.findChildViewById(view, 2131427558) as Button?
			if (btnOnboardingSecondary != null) {
				id = 2131427566
				val btnOnboardingPrimary = ViewBindings.findChildViewById(view, 2131427566) as Button?
				if (btnOnboardingPrimary != null) {
					id = 2131428005
					if ((ViewBindings.findChildViewById(view, 2131428005) as ImageView?) != null) {
						id = 2131428094
						if ((ViewBindings.findChildViewById(view, 2131428094) as LinearLayout?) != null) {
							id = 2131428128
							if ((ViewBindings.findChildViewById(view, 2131428128) as ImageView?) != null) {
								id = 2131428610
								val debugText = ViewBindings.findChildViewById(view, 2131428610) as TextView?
								if (debugText != null) {
									id = 2131428651
									val tvOnboardingLink = ViewBindings.findChildViewById(view, 2131428651) as TextView?
									if (tvOnboardingLink != null) {
										// The layout root must be a ConstraintLayout, or this cast
										// throws ClassCastException.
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
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
}
