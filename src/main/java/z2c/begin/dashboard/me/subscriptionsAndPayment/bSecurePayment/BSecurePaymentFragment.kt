package z2c.begin.dashboard.me.subscriptionsAndPayment.bSecurePayment

import E2.OAuthLogin
import N8.MultiCaseFactoryLambda
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import i9.HeaderBinding
import app.ui.UiHelpers
import app.ui.PaymentNavigation
import x4.AppGlobals
import z2c.begin.network.models.SubscriptionModel
import android.os.Bundle
import K8.WebViewNavigationClient
import com.google.firebase.messaging.s_2
import app.parcel3.BaseFragment
import z2c.begin.R

class BSecurePaymentFragment: BaseFragment()   {
	

	lateinit var checkoutURL: String
	@JvmField
	var paymentHandled = false
	lateinit var binding: s_2

	companion object {
		@JvmField
		var shouldReload = true

		// Opens the selected content, or falls back when nothing is selected
		@JvmStatic
		fun startPaymentFlow(fragment: BSecurePaymentFragment) {
			if (AppGlobals.selectedContent != null) {
				val content = AppGlobals.selectedContent!!
				val contentType = AppGlobals.selectedContent!!.contentType
				PaymentNavigation.openContentDetails(
					fragment,
					content.contentId,
					contentType,
					"BSECURE_PAYMENT_FRAGMENT",
					false,
					0,
					null,
					null,
					true,
					false,
					376
				)
			} else {
				PaymentNavigation.navigateBack(fragment)
			}
		}
	}
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		((binding.d as HeaderBinding).primary as TextView).text = getString(R.string.web_content_purchase_caption)
		((binding.d as HeaderBinding).secondary as ImageView).setOnClickListener(OAuthLogin(this, 11))
		val args = mArguments
		if (args != null) {
			// Absent keys fall back to an empty string rather than null.
			checkoutURL = args.getString("BUNDLE_KEY_CHECKOUT_URL", "")
			val paymentMethod: String = args.getString("BUNDLE_KEY_PAYMENT_METHOD", "")
			val billingType: String = args.getString("BUNDLE_KEY_BILLING_TYPE", "")
			// An empty value means no subscription was passed, and the parse is skipped.
			val subscriptionJson = args.getString("BUNDLE_KEY_SELECTED_SUBSCRIPTION", "")!!
			if (subscriptionJson.isNotEmpty()) {
				val selectedSubscriptionModel = Gson().b(SubscriptionModel::class.java, subscriptionJson) as SubscriptionModel
			}
		} else {
			UiHelpers.logFragment(this, "arguments are null")
		}


		UiHelpers.setLoaderVisible(this, true)
		val webView = binding.e as WebView
		// JavaScript is enabled before loadUrl so the checkout page can run scripts from its first
		// load.
		webView.settings.javaScriptEnabled = true
		webView.loadUrl(checkoutURL)
		UiHelpers.logFragment(this, "checkoutURL: $checkoutURL")

		// Set the custom client
		webView.webViewClient = WebViewNavigationClient(1, this)
		// The back handler is tied to this fragment, so it applies only while this payment screen
		// is shown.
		UiHelpers.registerBackHandler(this, MultiCaseFactoryLambda(this, 8))
	}


	/**
	 * binding must be assigned here, before onViewCreated reads its header and web view.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = s_2.t(inflater, container)
		return binding.b as RelativeLayout
	}
}
