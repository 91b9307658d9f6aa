package notifications

import app.ui.logActivity
import com.permissionx.guolindev.callback.RequestCallback
import z2c.begin.main.MainActivity

/** Result of the notification-permission request made from the home screen: logged on [activity]. */
class NotificationPermissionCallback(private val activity: MainActivity) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        activity.logActivity("notification permission: allGranted=$allGranted, denied=$deniedList")
    }
}
