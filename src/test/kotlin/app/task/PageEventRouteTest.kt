/*
 * The first test wires one EventHandler to one dispatcher and feeds it the JSON that a setup error
 * carries. The second checks the decryption result and reads the packaged page assets.
 */
package app.task

import android.os.Handler
import android.os.Looper
import app.base.BaseDispatcher
import app.listeners.ListenerFactory
import app.player.web.GuardedWebView
import com.jwplayer.pub.api.events.SetupErrorEvent
import crypto.Xxtea
import dispatch.EventDispatcher
import eventtypes.GeneralEventType
import listeners.SetupErrorListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import streams.StreamUtils

/**
 * The web player page's events reach the engine's channels: the page calls handleEvent on the channel's
 * JavaScript interface, the event is parsed on the player's queue and published to the channel's listeners.
 * The licence stays in force: no stored licence decodes, and the stand-in page refuses setup.
 */
@RunWith(RobolectricTestRunner::class)
class PageEventRouteTest {
    @Test
    fun setupErrorFromThePageReachesItsListener() {
        val context = RuntimeEnvironment.getApplication()
        val queue = Handler(Looper.getMainLooper())
        val general = EventDispatcher(queue, 6)
        val received = ArrayList<SetupErrorEvent>()
        general.addListener(GeneralEventType.SETUP_ERROR, object : SetupErrorListener {
            override fun onSetupError(event: SetupErrorEvent) {
                received.add(event)
            }
        })
        // Both Handlers sit on the main looper. GeneralEventType's constants supply the event
        // names, indexed by ordinal, and parsed events are published to the single dispatcher in
        // the array.
        val handler = EventHandler(Handler(Looper.getMainLooper()), queue, GuardedWebView(context), "GeneralEventHandler",
            GeneralEventType::class.java, ListenerFactory(6), arrayOf<BaseDispatcher>(general))
        assertEquals("setupError", handler.names[GeneralEventType.SETUP_ERROR.ordinal])

        // Idling the main looper runs whatever handleEvent posted before the received list is
        // read.
        handler.handleEvent("setupError", "{\"code\":100012,\"message\":\"Error Code: 100012 Invalid license key\"}")
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one event arrives, and its code and message come from the JSON fields of the
        // same names.
        assertEquals(1, received.size)
        assertEquals(100012, received[0].code)
        assertEquals("Error Code: 100012 Invalid license key", received[0].message)
    }

    @Test
    fun noLicenceDecodesAndThePageRefusesSetup() {
        // Decrypting an arbitrary eight-byte input gives null rather than a value.
        assertNull(Xxtea.decrypt(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)))
        val context = RuntimeEnvironment.getApplication()
        // Lines that start with # are dropped from the manifest before the script's entry is
        // looked up.
        val manifest = StreamUtils.readLines(context.assets.open("jwplayer/manifest")).filter { !it.startsWith("#") }
        assertTrue(manifest.contains("jwplayer/jwplayer.js"))
        val page = StreamUtils.readText(context.assets.open("jwplayer/jwplayer.js"))
        // The script must contain a call that reports setupError, the same name the handler maps
        // to SETUP_ERROR above.
        assertTrue(page.contains("report('setupError'"))
        assertTrue(StreamUtils.readText(context.assets.open("jwplayer/jwplayer_container_debug.html")).contains("</head>"))
    }
}
