// Stand-in for permissionx's request builder under the name the home screen calls (served library:
// com.guolindev.permissionx 1.7.1); it hands on to PermissionX.init(activity).permissions(..).request(callback).
package permissions

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback

class PermissionBuilder(private val kind: Int, private val flag: Boolean) {
    lateinit var activity: FragmentActivity

    fun request(vararg permissions: String) = PermissionRequest(activity, permissions.toList())
}

class PermissionRequest(private val activity: FragmentActivity, private val permissions: List<String>) {
    var callback: RequestCallback? = null

    fun launch(callback: RequestCallback) {
        PermissionX.init(activity).permissions(permissions).request(callback)
    }
}
