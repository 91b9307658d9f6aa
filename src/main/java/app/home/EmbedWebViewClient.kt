/*
 * After each page load, injects a script that measures the element with id begin-embed and passes
 * its height as a string to the page's AndroidApp object, which HomeScrollListener binds to
 * HeightBridge so the native view can be resized.
 */
package app.home

import android.webkit.WebView
import android.webkit.WebViewClient

class EmbedWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The script reports once straight away, then whenever the element resizes, or every
        // second where ResizeObserver is missing; it does nothing if the element or the bridge is
        // absent.
        val js = """
            (function() {
                function postHeight() {
                    const embed = document.getElementById("begin-embed");
                    if (!embed) return;
                    const height = embed.scrollHeight || embed.offsetHeight;
                    if (window.AndroidApp && AndroidApp.onHeightReceived) {
                        AndroidApp.onHeightReceived(height.toString());
                    }
                }

                // Initial post
                postHeight();

                // Use ResizeObserver if available
                if (window.ResizeObserver) {
                    const embed = document.getElementById("begin-embed");
                    if (embed) {
                        const resizeObserver = new ResizeObserver(postHeight);
                        resizeObserver.observe(embed);
                    }
                } else {
                    // Fallback: poll every second
                    setInterval(postHeight, 1000);
                }
            })();
        """.trimIndent()
        // No result callback is passed, since heights come back through the bridge rather than the
        // return value.
        view.evaluateJavascript(js, null)
    }
}
