/*
 * Mirrors WebView load progress in a ProgressBar and sends page file pickers to an activity
 * launcher, with the picker limited to images.
 */
package app.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.bumptech.glide.ViewUtils
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class ProgressChromeClient(
    val progressBar: ProgressBar,
    val fileChooserLauncher: ActivityResultLauncher<Intent>
) : WebChromeClient() {

    var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Below 100 the bar is shown and updated, and at 100 it is hidden, so each new load shows
        // it again.
        if (newProgress < 100) {
            ViewUtils.visible(progressBar)
            progressBar.setProgress(newProgress)
        } else {
            ViewUtils.gone(progressBar)
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // The callback is kept in the public field because this class never answers it; returning
        // true tells the WebView that the callback will be answered later.
        this.filePathCallback = filePathCallback
        val intent = fileChooserParams?.createIntent()
        intent?.type = "image/*"
        intent?.let { fileChooserLauncher.launch(it) }
        return true
    }
}
