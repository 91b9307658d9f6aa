/*
 * Drives the activity's splash and connection-banner views, doing one step per run picked by the
 * action code. Some steps post the next step on the main looper as a new instance. INITIAL_SETUP
 * sets activity.isInitialized, shows the not-connected banner and posts HIDE_NOT_CONNECTED after
 * 5000 ms. START_CONNECTED_FLOW needs that flag: it swaps to the connected banner and posts
 * HIDE_CONNECTED after 3000 ms.
 */
package app.main

import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.ViewUtils
import z2c.begin.databinding.LayoutConnectionBinding
import z2c.begin.main.MainActivity

/** Runnable that manages [MainActivity]'s splash and connection state UI transitions. */
class ConnectionStateRunnable(
    private val activity: MainActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            HIDE_SPLASH -> ViewUtils.gone(activity.binding.ivSplash as ImageView)
            START_CONNECTED_FLOW -> {
                // Until INITIAL_SETUP has run, this branch does nothing, so no connected banner
                // appears and no hide is scheduled.
                if (activity.isInitialized) {
                    ViewUtils.gone((activity.binding.layoutConnection as LayoutConnectionBinding).notConnected as LinearLayout)
                    ViewUtils.visible((activity.binding.layoutConnection as LayoutConnectionBinding).connected as LinearLayout)

                    Handler(Looper.getMainLooper()).postDelayed(
                        ConnectionStateRunnable(
                            activity = activity,
                            action = HIDE_CONNECTED
                        ),
                        3000
                    )
                }
            }

            // Any exception while hiding the connected banner is caught and dropped, so the
            // delayed step ends quietly.
            HIDE_CONNECTED -> try {
                ViewUtils.gone((activity.binding.layoutConnection as LayoutConnectionBinding).connected as LinearLayout)
            } catch (e: Exception) {
            }

            INITIAL_SETUP -> {
                activity.isInitialized = true
                ViewUtils.visible((activity.binding.layoutConnection as LayoutConnectionBinding).notConnected as LinearLayout)
                ViewUtils.gone((activity.binding.layoutConnection as LayoutConnectionBinding).connected as LinearLayout)

                Handler(Looper.getMainLooper()).postDelayed(
                    ConnectionStateRunnable(activity, HIDE_NOT_CONNECTED),
                    5000
                )
            }

            else -> try {
                // Every code other than the four named ones lands here, including
                // HIDE_NOT_CONNECTED (4), which hides the not-connected banner.
                ViewUtils.gone((activity.binding.layoutConnection as LayoutConnectionBinding).notConnected as LinearLayout)
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val HIDE_SPLASH = 0
        const val START_CONNECTED_FLOW = 1
        const val INITIAL_SETUP = 2
        const val HIDE_CONNECTED = 3
        const val HIDE_NOT_CONNECTED = 4
    }
}
