package authentication.register.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment

/**
 * A bound reference to a screen's no-argument handler; [kind] picks it: 2 "let's go" and 3 "add
 * another" of add profile's profile-created dialog; 8 "update" of the update dialog (opens the app's store page).
 */
class RegisterFunctionReference(@JvmField val owner: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (owner as AddProfileFragment).onLetsGoClicked()
            3 -> (owner as AddProfileFragment).onAddAnotherClicked()
            8 -> (owner as Activity).let { it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + it.packageName))) }
            else -> throw IllegalStateException("No handler for kind $kind")
        }
    }
}
