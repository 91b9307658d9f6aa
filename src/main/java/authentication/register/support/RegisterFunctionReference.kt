package authentication.register.support

import z2c.begin.dashboard.me.profiles.addProfile.AddProfileFragment

/**
 * A bound reference to a screen's no-argument handler; [kind] picks it: 2 "let's go" and 3 "add
 * another" of add profile's profile-created dialog.
 */
class RegisterFunctionReference(@JvmField val owner: Any, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (owner as AddProfileFragment).onLetsGoClicked()
            3 -> (owner as AddProfileFragment).onAddAnotherClicked()
            else -> throw IllegalStateException("No handler for kind $kind")
        }
    }
}
