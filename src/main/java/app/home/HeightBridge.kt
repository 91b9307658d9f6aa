package app.home

import android.content.Context
import android.webkit.JavascriptInterface
import z2c.begin.dashboard.home.home.HomeFragment

class HeightBridge(private val fragment: HomeFragment, private val context: Context) {
    /**
     * Called from page script off the UI thread, hence runOnUiThread below.
     */
    @JavascriptInterface
    fun onHeightReceived(heightStr: String) {
        val density = context.resources.displayMetrics.density
        // Converts CSS px to device px. For example, "500" at density 3 gives 1500, then 1850
        // after the margin. Non-numeric input is ignored.
        val heightPx = (heightStr.toFloatOrNull()?.times(density))?.toInt() ?: return
        // Resize the WebView on the UI thread to the height reported by the page
        fragment.activity?.runOnUiThread {
            val params = fragment.binding.webHome.layoutParams
            params.height = heightPx + 350
            fragment.binding.webHome.layoutParams = params
        }
    }
}
