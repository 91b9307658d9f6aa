/*
 * Builds the rationale dialog that PermissionX shows before asking for permissions again. onCreate
 * inflates the layout and fills in the message, the buttons and one row per permission. The
 * getters then hand the library the buttons and the list to request.
 */
package rationale

import android.content.Context
import android.os.Bundle
import android.view.View
import com.permissionx.guolindev.dialog.RationaleDialog
import z2c.begin.databinding.DialogPermissionBinding
import z2c.begin.databinding.ItemPermissionBinding

/** The app's rationale for denied permissions: the message, one row a permission, and the two buttons. */
class PermissionDialog(
    activity: Context,
    private val permissions: List<String>,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String?
) : RationaleDialog(activity) {

    /**
     * This is assigned in onCreate, and both button getters read it, so they must not be called
     * before the dialog is created.
     */
    lateinit var binding: DialogPermissionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.messageText.text = message
        binding.positiveBtn.text = positiveText
        // With no negative text, the button is hidden and getNegativeButton returns null, so only
        // the positive choice is offered.
        if (negativeText == null) binding.negativeBtn.visibility = View.GONE else binding.negativeBtn.text = negativeText
        for (permission in permissions) {
            val row = ItemPermissionBinding.inflate(layoutInflater, binding.permissionsLayout, false)
            // Only the part after the last dot is shown, so android.permission.CAMERA becomes
            // CAMERA.
            row.permissionText.text = permission.substringAfterLast('.')
            binding.permissionsLayout.addView(row.root)
        }
    }

    override fun getPositiveButton(): View = binding.positiveBtn

    override fun getNegativeButton(): View? = if (negativeText == null) null else binding.negativeBtn

    override fun getPermissionsToRequest(): List<String> = permissions
}
