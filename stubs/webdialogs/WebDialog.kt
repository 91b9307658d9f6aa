// Stand-in for the Facebook SDK's internal WebDialog (facebook-common, not served): the dialog's state and views that its web view client reads and sets.
package webdialogs

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.webkit.WebView
import com.facebook.FacebookException

open class WebDialog(context: Context, val redirectUrl: String) : Dialog(context) {

    fun interface OnCompleteListener {
        fun onComplete(values: Bundle?, error: FacebookException?)
    }

    var completeListener: OnCompleteListener? = null
    var listenerCalled = false
    var isPageFinished = false
    var isDetached = false
    var progressDialog: ProgressDialog? = null
    var contentFrame: FrameLayout? = null
    var webView: WebView? = null
    var closeButton: ImageView? = null

    override fun onDetachedFromWindow() {
        isDetached = true
        super.onDetachedFromWindow()
    }

    /** The redirect's query and fragment parameters. */
    fun parseResponseUri(url: String): Bundle {
        val uri = Uri.parse(url.replace('#', if (url.contains('?')) '&' else '?'))
        return Bundle().apply { for (name in uri.queryParameterNames) putString(name, uri.getQueryParameter(name)) }
    }

    /** Hands [error] to the complete listener once, then dismisses the dialog. */
    fun sendErrorToListener(error: Throwable) {
        val listener = completeListener ?: return
        if (listenerCalled) return
        listenerCalled = true
        listener.onComplete(null, error as? FacebookException ?: FacebookException(error))
        dismiss()
    }
}
