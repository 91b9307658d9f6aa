/*
 * Drives a WebView for three kinds of host, chosen by mode: a generic web page fragment, a payment
 * fragment and a web dialog. Each callback switches on mode and casts host back to the matching
 * type, so mode must agree with the object passed to the constructor or the cast throws. Page
 * start and finish toggle the host's loading indicators. The payment mode restarts its flow on
 * error or success URLs. The dialog mode turns redirect URLs into a completion, a cancel or an
 * error for the dialog's listener.
 */
package app.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.bumptech.glide.ViewUtils
import com.facebook.FacebookServiceException
import com.facebook.FacebookRequestError
import com.facebook.FacebookDialogException
import settings.JsonSetParser
import webdialogs.WebDialog
import app.ui.hideLoader
import app.ui.logFragment
import app.ui.showToastSafe
import z2c.begin.R
import z2c.begin.dashboard.genericWebview.GenericWebviewFragment
import z2c.begin.dashboard.me.subscriptionsAndPayment.bSecurePayment.BSecurePaymentFragment
import java.util.regex.Pattern

// mode 0: generic web view fragment, 1: bSecure payment fragment, 2: web dialog
class WebViewNavigationClient : WebViewClient {

    val mode: Int
    /**
     * Stored under View.OnCreateContextMenuListener, a type both constructor arguments satisfy;
     * each use casts it back according to mode.
     */
    val host: View.OnCreateContextMenuListener

    /**
     * Any mode may be passed with a fragment, but the casts below need a GenericWebviewFragment
     * for 0 and a BSecurePaymentFragment for 1.
     */
    constructor(mode: Int, fragment: Fragment) : super() {
        this.mode = mode
        this.host = fragment
    }

    constructor(dialog: WebDialog) : super() {
        this.mode = 2
        this.host = dialog
    }

    override fun onPageFinished(view: WebView, url: String) {
        // Every mode other than 0 and 1 takes the dialog branch here, while onPageStarted and the
        // error callbacks treat only 2 as the dialog.
        when (mode) {
            0 -> {
                super.onPageFinished(view, url)
                val fragment = host as GenericWebviewFragment
                ViewUtils.gone(fragment.binding.progressBar as ProgressBar)
            }

            1 -> {
                super.onPageFinished(view, url)
                val fragment = host as BSecurePaymentFragment
                fragment.hideLoader()
                if (url.contains("settings/subscriptions/error")) {
                    fragment.logFragment("settings/subscriptions/error")
                } else if (url.contains("settings/subscriptions/success") || url.contains("login?order_ref")) {
                    fragment.logFragment("settings/subscriptions/success")
                    fragment.showToastSafe("Success")
                    // shouldReload is a companion flag: one success page restarts the payment flow
                    // and the flag is then cleared, so later success pages only log and toast.
                    if (BSecurePaymentFragment.shouldReload) {
                        fragment.startPaymentFlow()
                        BSecurePaymentFragment.shouldReload = false
                    }
                } else {
                    fragment.logFragment("some other url")
                }
            }

            else -> {
                super.onPageFinished(view, url)
                val dialog = host as WebDialog
                // The progress dialog is touched only while the dialog is still attached.
                if (!dialog.isDetached) {
                    dialog.progressDialog?.dismiss()
                }
                val contentFrame = dialog.contentFrame
                // Colour 0 is fully transparent, so the loaded page shows through the frame.
                contentFrame?.setBackgroundColor(0)
                dialog.webView?.visibility = View.VISIBLE
                dialog.closeButton?.visibility = View.VISIBLE
                dialog.isPageFinished = true
            }
        }
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        when (mode) {
            0 -> {
                super.onPageStarted(view, url, favicon)
                val fragment = host as GenericWebviewFragment
                ViewUtils.visible(fragment.binding.progressBar as ProgressBar)
            }

            // Mode 1 adds nothing when a page starts; its loader is only hidden in onPageFinished.
            2 -> {
                super.onPageStarted(view, url, favicon)
                val dialog = host as WebDialog
                if (!dialog.isDetached) {
                    dialog.progressDialog?.show()
                }
            }

            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        // Only the dialog passes load errors on, wrapped with the WebView error code and the
        // failing URL; the other modes keep the default handling.
        when (mode) {
            2 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val error = FacebookDialogException(description, errorCode, failingUrl)
                val dialog = host as WebDialog
                dialog.sendErrorToListener(error)
            }

            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        when (mode) {
            2 -> {
                super.onReceivedSslError(view, handler, error)
                // The load is cancelled, and the listener gets a FacebookDialogException with code -11 and no
                // description or URL.
                handler.cancel()
                val webViewError = FacebookDialogException(null, -11, null)
                val dialog = host as WebDialog
                dialog.sendErrorToListener(webViewError)
            }

            else -> {
                super.onReceivedSslError(view, handler, error)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Handles modes 0 and 1. For mode 2, the default WebViewClient implementation forwards the
        // request's URL to the String overload below, where dialog URLs are handled.
        when (mode) {
            0 -> {
                val url = request.url.toString()
                Log.d("WebView", "Navigating to: $url")
                // The whatsapp scheme is not loaded in the page. It is replaced by an https
                // WhatsApp send link to a fixed number and handed to the system, and returning
                // true stops the WebView from loading the original.
                if (url.startsWith("whatsapp://send")) {
                    val fragment = host as GenericWebviewFragment
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send?phone=+15550100000")
                    ).apply {
                        putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.whatsapp"))
                    }
                    fragment.startActivity(intent)
                    return true
                }
                // Any other URL loads in the WebView as usual.
                return false
            }

            1 -> {
                val url = request.url.toString()
                val fragment = host as BSecurePaymentFragment
                fragment.logFragment("Navigating to: $url")
                // loading guards the restart, so repeated error redirects start the payment flow
                // only once while loading stays true; the error page itself still loads because
                // this path returns false.
                if (!fragment.loading && url.contains("settings/subscriptions/error")) {
                    fragment.logFragment("condition 1")
                    fragment.loading = true
                    fragment.startPaymentFlow()
                }
                // A success URL always restarts the payment flow and is not loaded in the WebView;
                // the toast is skipped when an error restart has already set loading.
                if (url.contains("settings/subscriptions/success")) {
                    fragment.logFragment("condition 2")
                    if (!fragment.loading) {
                        val string = fragment.getString(R.string.success)
                        fragment.showToastSafe(string)
                    }
                    fragment.startPaymentFlow()
                    return true
                }
                fragment.logFragment("condition not match")
                return false
            }

            else -> {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Only mode 2 uses this overload; the other modes defer to the default.
        when (mode) {
            2 -> {
                val uri = Uri.parse(url)
                val path = uri.path
                // Matches paths such as /dialog/oauth or /v2.0/dialog/oauth. Further down, such
                // pages and URLs containing touch stay inside the WebView.
                val isDialogPath = path != null && Pattern.matches(
                    "^/(v\\d+\\.\\d+/)??dialog/.*",
                    path
                )
                val dialog = host as WebDialog
                // A redirect to the dialog's redirectUrl ends the dialog as a success, cancel or
                // error, and returning true keeps the WebView from loading the redirect target.
                if (url.startsWith(dialog.redirectUrl)) {
                    val values = dialog.parseResponseUri(url)
                    // Each field falls back through other parameter names: error then error_type,
                    // and error_msg, then error_message, then error_description.
                    var error = values.getString("error")
                    if (error == null) {
                        error = values.getString("error_type")
                    }
                    var errorMessage = values.getString("error_msg")
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_message")
                    }
                    if (errorMessage == null) {
                        errorMessage = values.getString("error_description")
                    }
                    val errorCode = values.getString("error_code")
                    // -1 marks a missing or non-numeric error_code; NumberFormatException is
                    // swallowed so that a bad value does not stop the redirect handling.
                    var errorCodeInt = -1
                    if (errorCode != null && !JsonSetParser.isNullOrEmpty(errorCode)) {
                        try {
                            errorCodeInt = Integer.parseInt(errorCode)
                        } catch (_: NumberFormatException) {
                        }
                    }
                    if (JsonSetParser.isNullOrEmpty(error) && JsonSetParser.isNullOrEmpty(errorMessage) && errorCodeInt == -1) {
                        val listener = dialog.completeListener
                        // listenerCalled makes completion fire at most once even if the redirect
                        // is seen again; the dialog is dismissed only when the listener runs.
                        if (listener != null && !dialog.listenerCalled) {
                            dialog.listenerCalled = true
                            listener.onComplete(values, null)
                            dialog.dismiss()
                        }
                    } else if (error == null || error != "access_denied" && error != "OAuthAccessDeniedException") {
                        if (errorCodeInt == 4201) {
                            dialog.cancel()
                        } else {
                            val serverError = FacebookRequestError(errorCodeInt, error, errorMessage)
                            dialog.sendErrorToListener(FacebookServiceException(serverError, errorMessage))
                        }
                    } else {
                        dialog.cancel()
                    }
                    return true
                } else if (url.startsWith("fbconnect://cancel")) {
                    dialog.cancel()
                    return true
                } else {
                    if (isDialogPath || url.contains("touch")) {
                        return false
                    }
                    // Other URLs are offered to an external app; if no app can handle one,
                    // returning false lets the WebView load it itself.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        dialog.context.startActivity(intent)
                        return true
                    } catch (_: ActivityNotFoundException) {
                        return false
                    }
                }
            }

            else -> {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }
}
