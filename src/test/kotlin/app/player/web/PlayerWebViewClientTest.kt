/*
 * Checks that PlayerWebViewClient returns true for a URL whose scheme no activity handles. With
 * checkActivities(true), Robolectric throws when startActivity finds no match, so the client
 * itself has to cope with that case.
 */
package app.player.web

import android.app.Activity
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerWebViewClientTest {
    @Test
    fun aLinkThatNoAppOpensIsHandledWithoutACrash() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val client = PlayerWebViewClient(activity, null, null, "")
        assertTrue(client.shouldOverrideUrlLoading(WebView(activity), "nosuchapp://open"))
    }
}
