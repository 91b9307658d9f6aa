/*
 * Shows one web page inside the app. The page address and header title come from the fragment's
 * argument bundle, and a WebView with JavaScript and DOM storage on displays it. File pickers
 * opened by the page go through an activity-result launcher, whose result is handed back to the
 * chrome client's pending file callback. The WebView state is written to webViewState on pause and
 * on save, and the next onViewCreated restores it instead of loading url.
 */
package z2c.begin.dashboard.genericWebview

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.parcel3.BaseFragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.ui.showToastSafe
import app.webview.ProgressChromeClient
import app.webview.WebViewNavigationClient
import z2c.begin.databinding.FragmentGenericWebviewBinding
import z2c.begin.databinding.HeaderBinding
import z2c.begin.R

class GenericWebviewFragment : BaseFragment() {

    lateinit var binding: FragmentGenericWebviewBinding
    lateinit var fileChooserLauncher: ActivityResultLauncher<Intent>
    lateinit var chooseFileChromeClient: ProgressChromeClient
    @JvmField
    var url: String = ""
    @JvmField
    var title: String? = null
    /**
     * Lives on the fragment rather than the view, so a new view built by the same fragment
     * instance restores the page instead of reloading url.
     */
    @JvmField
    var webViewState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("GenericWebviewFragment", "initial url and title are $url $title")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGenericWebviewBinding.inflate(inflater, container, false)
        return binding.root as RelativeLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = getBundle()
        // A missing URL key yields the empty string, which the check below treats as no page to
        // show.
        val galleryItem: String = bundle.getString("BUNDLE_KEY_URL", "")
        this.url = galleryItem
        this.title = bundle.getString("BUNDLE_KEY_TITLE")
        Log.d("GenericWebviewFragment", "url and title are $url $title")
        if (url.isEmpty()) {
            showToastSafe(getString(R.string.web_url_missing))
            findNavController().navigateUp()
        }
        binding.header.ivBack.setOnClickListener { findNavController().navigateUp() }
        binding.header.tvTitle.text = title

        // The launcher is created before the chrome client that receives it. The result is parsed
        // into URIs for the pending file callback, and the callback is then cleared so the next
        // chooser starts without a stale one.
        fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            chooseFileChromeClient.filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
            chooseFileChromeClient.filePathCallback = null
        }
        chooseFileChromeClient = ProgressChromeClient(binding.progressBar as ProgressBar, fileChooserLauncher)
        val webView = binding.webView as WebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = chooseFileChromeClient
        webView.webViewClient = WebViewNavigationClient(0, this)

        // A saved instance state replaces the kept web view state; without either, the URL is loaded fresh.
        val restoredState = savedInstanceState?.getBundle("webViewState") ?: webViewState
        // Only a saved instance state overwrites the field; the fallback to the field leaves it
        // unchanged.
        if (savedInstanceState != null) {
            webViewState = restoredState
        }
        restoredState?.let {
            (binding.webView as WebView).restoreState(it)
        } ?: (binding.webView as WebView).loadUrl(url)
    }

    /**
     * The state is stored both in the field and in outState under "webViewState", so a recreated
     * fragment instance, which starts with webViewState null, can still restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        webViewState = Bundle()
        (binding.webView as WebView).saveState(webViewState!!)
        outState.putBundle("webViewState", webViewState)
    }

    /**
     * Refreshing the state on pause means that returning from another screen brings back the
     * current page and its history.
     */
    override fun onPause() {
        super.onPause()
        webViewState = Bundle()
        (binding.webView as WebView).saveState(webViewState!!)
    }

}
