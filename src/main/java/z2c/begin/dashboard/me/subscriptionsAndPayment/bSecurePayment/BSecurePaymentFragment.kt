/*
 * Shows a checkout page inside a WebView with a header and back handling. onCreateView inflates
 * the generic web view binding, and onViewCreated reads the checkout URL from the arguments, shows
 * the loader, enables JavaScript, loads the page and installs WebViewNavigationClient with case 1.
 * The companion's startPaymentFlow decides where to go afterwards from the shared
 * AppGlobals.contentDetailsCache. If there is cached content, it opens that content as subscribed;
 * otherwise it navigates up.
 */
package z2c.begin.dashboard.me.subscriptionsAndPayment.bSecurePayment

import login.ClickHandlerRef
import contentdetails.MultiCaseFactoryLambda
import androidx.navigation.fragment.findNavController
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import z2c.begin.databinding.HeaderBinding
import app.ui.logFragment
import app.ui.openContent
import app.ui.registerBackHandler
import app.ui.setLoaderVisible
import app.state.AppGlobals
import z2c.begin.network.models.SubscriptionModel
import android.os.Bundle
import app.webview.WebViewNavigationClient
import z2c.begin.databinding.FragmentGenericWebviewBinding
import app.parcel3.BaseFragment
import z2c.begin.R

class BSecurePaymentFragment: BaseFragment()   {
	

	/** Empty, as for a missing key, when the screen has no arguments. */
	var checkoutURL: String = ""
	@JvmField
	var loading = false
	lateinit var binding: FragmentGenericWebviewBinding

	companion object {
		@JvmField
		var shouldReload = true

		// Opens the selected content, or falls back when nothing is selected
		@JvmStatic
		fun startPaymentFlow(fragment: BSecurePaymentFragment) {
			if (AppGlobals.contentDetailsCache != null) {
				val content = AppGlobals.contentDetailsCache!!
				val contentType = AppGlobals.contentDetailsCache!!.contentType
				// Reopens the cached content with the origin tag "BSECURE_PAYMENT_FRAGMENT" and
				// isSubscribed set to true.
				fragment.openContent(
					content.contentId,
					contentType,
					"BSECURE_PAYMENT_FRAGMENT",
					false,
					0,
					null,
					null,
					isSubscribed = true
				)
			} else {
				// With no cached content, it pops one destination off the navigation back stack.
				fragment.findNavController().navigateUp()
			}
		}
	}

	/** The payment page's client calls this on the success and error pages. */
	fun startPaymentFlow() = startPaymentFlow(this)
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		binding.header.tvTitle.text = getString(R.string.web_content_purchase_caption)
		binding.header.ivBack.setOnClickListener(ClickHandlerRef(this, 11))
		val args = arguments
		if (args != null) {
			checkoutURL = args.getString("BUNDLE_KEY_CHECKOUT_URL", "")
			val paymentMethod: String = args.getString("BUNDLE_KEY_PAYMENT_METHOD", "")
			val billingType: String = args.getString("BUNDLE_KEY_BILLING_TYPE", "")
			// Because a default is given, getString returns "" for a missing key or a null value,
			// so the !! does not throw.
			val subscriptionJson = args.getString("BUNDLE_KEY_SELECTED_SUBSCRIPTION", "")!!
			if (subscriptionJson.isNotEmpty()) {
				// Malformed JSON makes Gson throw here, which aborts onViewCreated before the page
				// loads.
				val selectedSubscriptionModel = Gson().fromJson(subscriptionJson, SubscriptionModel::class.java) as SubscriptionModel
			}
		} else {
			logFragment("arguments are null")
		}


		setLoaderVisible(true)
		val webView = binding.webView as WebView
		// JavaScript is enabled before loadUrl so that scripts on the checkout page run on the
		// first load.
		webView.settings.javaScriptEnabled = true
		webView.loadUrl(checkoutURL)
		logFragment("checkoutURL: $checkoutURL")

		// Set the custom client
		webView.webViewClient = WebViewNavigationClient(1, this)
		// Back presses run MultiCaseFactoryLambda case 8 with this fragment.
		registerBackHandler { MultiCaseFactoryLambda(this, 8)() }
	}


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Assigns the binding that onViewCreated reads; this must happen before onViewCreated
		// runs.
		binding = FragmentGenericWebviewBinding.inflate(inflater, container, false)
		return binding.root as RelativeLayout
	}
}
