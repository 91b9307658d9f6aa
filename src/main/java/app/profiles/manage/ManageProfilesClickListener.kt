/*
 * Turns a view click into one of three ManageProfilesFragment actions, chosen by the kind fixed
 * when the listener is constructed.
 */
package app.profiles.manage

import android.view.View
import androidx.navigation.fragment.findNavController
import z2c.begin.dashboard.me.profiles.manageProfiles.ManageProfilesFragment

class ManageProfilesClickListener(
    private val fragment: ManageProfilesFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 0 continues with the default profile. Kind 1 navigates up when the fragment was
        // opened from ME_FRAGMENT and otherwise shows select mode. Any other value, such as 2 or
        // -1, shows manage mode.
        when (kind) {
            0 -> fragment.continueWithDefaultProfile()
            1 -> if (fragment.fromFragment == "ME_FRAGMENT") {
                fragment.findNavController().navigateUp()
            } else {
                fragment.showSelectMode()
            }
            else -> fragment.showManageMode()
        }
    }
}
